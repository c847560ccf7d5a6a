// Stand-in of the game's close window packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet {
    public C0DPacketCloseWindow(int windowId) {
    }
}
