// Stand-in of the game's server transaction packet: plain own code, not Mojang's.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S32PacketConfirmTransaction implements Packet {
    private final int windowId;
    private final short actionNumber;
    private final boolean accepted;

    public S32PacketConfirmTransaction(int windowId, short actionNumber, boolean accepted) {
        this.windowId = windowId;
        this.actionNumber = actionNumber;
        this.accepted = accepted;
    }

    public int getWindowId() {
        return windowId;
    }

    public short getActionNumber() {
        return actionNumber;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
