// Stand-in of the game's explosion packet: plain own code, not Mojang's.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** An explosion at x, y, z; the motion is what it adds to the player's. */
public class S27PacketExplosion implements Packet {
    private final double x;
    private final double y;
    private final double z;
    private final float strength;
    private final float motionX;
    private final float motionY;
    private final float motionZ;

    public S27PacketExplosion(double x, double y, double z, float strength, float motionX, float motionY, float motionZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.strength = strength;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getStrength() {
        return strength;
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
