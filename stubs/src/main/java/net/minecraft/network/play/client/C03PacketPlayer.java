// Stand-in of the game's player movement packets: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet {
    public double y;
    public boolean onGround;

    protected boolean moving;

    public C03PacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }

    public double getPositionY() {
        return y;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean isMoving() {
        return moving;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        /**
         * Keeps only y; the game's packet also stores x and z.
         */
        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.y = y;
            this.moving = true;
        }
    }

    public static class C05PacketPlayerLook extends C03PacketPlayer {
        /**
         * Ignores yaw and pitch, which the game's packet stores.
         */
        public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
            super(onGround);
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            super(onGround);
            this.y = y;
            this.moving = true;
        }
    }
}
