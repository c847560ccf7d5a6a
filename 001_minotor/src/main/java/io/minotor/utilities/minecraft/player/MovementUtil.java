package io.minotor.utilities.minecraft.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class MovementUtil {

    /**
     * Sets the player's horizontal motion to the given speed, in the direction of the movement
     * input relative to the player's yaw. With no movement input the player stops.
     */
    public static void setSpeed(double speed) {
        EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
        double forward = player.movementInput.moveForward;
        double strafe = player.movementInput.moveStrafe;
        double length = Math.sqrt(forward * forward + strafe * strafe);
        if (length == 0) {
            stop();
            return;
        }
        forward /= length;
        strafe /= length;

        double yaw = Math.toRadians(player.rotationYaw);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        player.motionX = (strafe * cos - forward * sin) * speed;
        player.motionZ = (forward * cos + strafe * sin) * speed;
    }

    public static void stop() {
        EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
        player.motionX = 0;
        player.motionZ = 0;
    }
}
