// Stand-in of the game's network packet: plain own code, not Mojang's. Packets stay in memory (singleplayer).
package net.minecraft.network;

public interface Packet {
}
