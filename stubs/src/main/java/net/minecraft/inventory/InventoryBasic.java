// Stand-in of the game's plain inventory: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final String title;
    private final ItemStack[] stacks;

    public InventoryBasic(String title, int slotCount) {
        this.title = title;
        this.stacks = new ItemStack[slotCount];
    }

    @Override
    public int getSizeInventory() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return stacks[index];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        // The game's version also trims oversized stacks and marks itself dirty.
        stacks[index] = stack;
    }

    @Override
    public String getName() {
        return title;
    }
}
