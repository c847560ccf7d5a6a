// Stand-in of the game's player inventory: plain own code, not Mojang's.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** 36 slots: 0-8 the hotbar, 9-35 the main inventory. */
public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;
    public EntityPlayer player;

    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    /** The held stack, or null. */
    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    /** Scrolls the hotbar selection by one slot against the wheel's direction. */
    public void changeCurrentItem(int direction) {
        currentItem = Math.floorMod(currentItem - Integer.signum(direction), 9);
    }

    /** Puts the stack onto equal stacks, then into the first empty slot (hotbar first); true when any of it fit. */
    public boolean addItemStackToInventory(ItemStack stack) {
        return player.inventoryContainer.mergeItemStack(stack, 0, mainInventory.length);
    }

    /** The stack held on the mouse cursor in an open container, or null. */
    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public int getSizeInventory() {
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
