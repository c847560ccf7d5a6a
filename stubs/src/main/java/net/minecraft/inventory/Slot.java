// Stand-in of the game's container slot: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    public int slotNumber;
    public int xDisplayPosition;
    public int yDisplayPosition;

    private final int slotIndex;

    public Slot(IInventory inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition) {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xDisplayPosition = xDisplayPosition;
        this.yDisplayPosition = yDisplayPosition;
    }

    public ItemStack getStack() {
        return inventory.getStackInSlot(slotIndex);
    }

    public boolean getHasStack() {
        return getStack() != null;
    }

    /**
     * The game's slot also calls onSlotChanged here, marking its inventory dirty.
     */
    public void putStack(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
    }
}
