// Stand-in of the game's close window packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet {
    private final int windowId;

    public C0DPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }

    public int getWindowId() {
        return windowId;
    }
}
