// Stand-in of the game's chat packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
