// Stand-in of the game's container: plain own code, not Mojang's.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public int windowId;
    public List<Slot> inventorySlots = new ArrayList<>();

    private final int ownSlots;
    private short transactionID;

    protected Container(int ownSlots) {
        this.ownSlots = ownSlots;
    }

    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    /**
     * Adds hotbar indices 0-8 first, then the 27 main slots; the game's containers add the main
     * slots first and the hotbar last, so slot numbers differ.
     */
    protected void addPlayerSlots(IInventory playerInventory, int top) {
        for (int index = 0; index < 36; index++) {
            int row = index < 9 ? 3 : index / 9 - 1;
            addSlotToContainer(new Slot(playerInventory, index, 8 + index % 9 * 18, top + row * 18 + (index < 9 ? 4 : 0)));
        }
    }

    public Slot getSlot(int slotId) {
        return inventorySlots.get(slotId);
    }

    public short getNextTransactionID(InventoryPlayer inventory) {
        return ++transactionID;
    }

    /**
     * Only modes 0, 1 and 2 act, and mode 0 ignores the button; the game's container also splits
     * stacks on right click and handles drop, drag and double-click modes and slot -999.
     */
    public ItemStack slotClick(int slotId, int button, int mode, EntityPlayer player) {
        if (slotId < 0 || slotId >= inventorySlots.size()) return null;
        Slot slot = getSlot(slotId);
        ItemStack clicked = slot.getHasStack() ? slot.getStack().copy() : null;
        InventoryPlayer inventory = player.inventory;

        if (mode == 1) {
            transferStackInSlot(player, slotId);
        } else if (mode == 2 && button >= 0 && button < 9) {
            ItemStack hotbar = inventory.getStackInSlot(button);
            inventory.setInventorySlotContents(button, slot.getStack());
            slot.putStack(hotbar);
        } else if (mode == 0) {
            ItemStack held = inventory.getItemStack();
            if (held != null && held.isItemEqual(slot.getStack())) {
                ItemStack target = slot.getStack();
                int moved = Math.min(held.stackSize, target.getMaxStackSize() - target.stackSize);
                target.stackSize += moved;
                held.stackSize -= moved;
                inventory.setItemStack(held.stackSize > 0 ? held : null);
            } else {
                inventory.setItemStack(slot.getStack());
                slot.putStack(held);
            }
        }
        return clicked;
    }

    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        Slot slot = getSlot(index);
        if (!slot.getHasStack()) return null;
        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();
        boolean moved = index < ownSlots
                ? mergeItemStack(stack, ownSlots, inventorySlots.size())
                : mergeItemStack(stack, 0, ownSlots);
        if (stack.stackSize == 0) slot.putStack(null);
        return moved ? before : null;
    }

    public boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex) {
        int sizeBefore = stack.stackSize;
        List<Slot> range = inventorySlots.subList(startIndex, endIndex);
        for (Slot slot : range) {
            ItemStack target = slot.getStack();
            if (stack.stackSize > 0 && stack.isItemEqual(target)) {
                int moved = Math.min(stack.stackSize, target.getMaxStackSize() - target.stackSize);
                target.stackSize += moved;
                stack.stackSize -= moved;
            }
        }
        for (Slot slot : range) {
            if (stack.stackSize > 0 && !slot.getHasStack()) {
                slot.putStack(stack.copy());
                stack.stackSize = 0;
            }
        }
        return stack.stackSize < sizeBefore;
    }
}
