// Stand-in of the game's transaction confirm packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0FPacketConfirmTransaction implements Packet {
    public C0FPacketConfirmTransaction(int windowId, short uid, boolean accepted) {
    }
}
