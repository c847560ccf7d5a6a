// Stand-in of the game's entity velocity packet: plain own code, not Mojang's.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** Motion in 1/8000 block per tick, each axis limited to 3.9 blocks per tick. */
public class S12PacketEntityVelocity implements Packet {
    public int motionX;
    public int motionY;
    public int motionZ;

    private final int entityID;

    public S12PacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
        this.entityID = entityID;
        this.motionX = toUnits(motionX);
        this.motionY = toUnits(motionY);
        this.motionZ = toUnits(motionZ);
    }

    private static int toUnits(double motion) {
        return (int) (Math.max(-3.9D, Math.min(3.9D, motion)) * 8000.0D);
    }

    public int getEntityID() {
        return entityID;
    }
}
