// Stand-in of the game's explosion packet: plain own code, not Mojang's.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S27PacketExplosion implements Packet {
    private final float motionX;
    private final float motionY;
    private final float motionZ;

    /**
     * Stores only the motion; the game's packet also keeps position and strength.
     */
    public S27PacketExplosion(double x, double y, double z, float strength, float motionX, float motionY, float motionZ) {
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public float getMotionX() {
        return motionX;
    }

    public float getMotionY() {
        return motionY;
    }

    public float getMotionZ() {
        return motionZ;
    }
}
