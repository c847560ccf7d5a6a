// Stand-in of the game's player inventory: plain own code, not Mojang's.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
    }

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public void changeCurrentItem(int direction) {
        currentItem = Math.floorMod(currentItem - Integer.signum(direction), 9);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public int getSizeInventory() {
        // Counts only the 36 main slots; the game's inventory also counts its four armor slots,
        // giving 40.
        return mainInventory.length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return mainInventory[index];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        mainInventory[index] = stack;
    }

    @Override
    public String getName() {
        return "Inventory";
    }
}
