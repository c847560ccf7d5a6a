// Stand-in of the game's inventory interface: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public interface IInventory {
    int getSizeInventory();

    /** The stack in the slot, or null when it is empty. */
    ItemStack getStackInSlot(int index);

    void setInventorySlotContents(int index, ItemStack stack);

    String getName();

    default IChatComponent getDisplayName() {
        return new ChatComponentText(getName());
    }
}
