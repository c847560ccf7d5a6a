// Stand-in of the game's held item packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet {
    private final int slotId;

    public C09PacketHeldItemChange(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}
