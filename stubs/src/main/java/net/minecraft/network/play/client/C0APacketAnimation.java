// Stand-in of the game's arm swing packet: plain own code, not Mojang's. It carries nothing.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0APacketAnimation implements Packet {
}
