// Stand-in of the game's window click packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C0EPacketClickWindow implements Packet {
    private final int windowId;
    private final int slotId;
    private final int usedButton;
    private final int mode;
    private final short actionNumber;

    /**
     * Drops clickedItem, which the game's packet carries for the server to compare.
     */
    public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem, short actionNumber) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.usedButton = usedButton;
        this.mode = mode;
        this.actionNumber = actionNumber;
    }

    public int getWindowId() {
        return windowId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getUsedButton() {
        return usedButton;
    }

    public int getMode() {
        return mode;
    }

    public short getActionNumber() {
        return actionNumber;
    }
}
