package io.minotor.utilities.minecraft.rotation;

import io.minotor.extendables.setting.impl.NumberSetting;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public class RotationUtil {

    /**
     * Turns the player's current rotation toward the entity's eyes by at most horizontalSpeed
     * degrees of yaw and verticalSpeed degrees of pitch, then adds a random shake of up to shake
     * degrees either way. Returns {yaw, pitch}.
     */
    public static float[] getRotations(EntityLivingBase entity, NumberSetting horizontalSpeed, NumberSetting verticalSpeed, NumberSetting shake) {
        EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
        float[] target = getRotationsToEntity(entity);

        float yawLimit = horizontalSpeed.getValue().floatValue();
        float pitchLimit = verticalSpeed.getValue().floatValue();
        float yawStep = MathHelper.clamp_float(target[0] - player.rotationYaw, -yawLimit, yawLimit);
        float pitchStep = MathHelper.clamp_float(target[1] - player.rotationPitch, -pitchLimit, pitchLimit);

        float shakeAmount = shake.getValue().floatValue();
        float yaw = player.rotationYaw + yawStep + randomShake(shakeAmount);
        float pitch = player.rotationPitch + pitchStep + randomShake(shakeAmount);
        return new float[]{yaw, clampPitch(pitch)};
    }

    /**
     * The angle in degrees (0 to 180) between the way the player faces and the direction of the
     * entity.
     */
    public static double calculateAngleToEntity(EntityLivingBase entity) {
        float yaw = getRotationsToEntity(entity)[0];
        return Math.abs(MathHelper.wrapAngleTo180_float(yaw - Minecraft.getMinecraft().thePlayer.rotationYaw));
    }

    /**
     * The rotation that looks from the player's eyes straight at the entity's eyes. The yaw is
     * the one nearest to the player's current yaw, so setting it never spins the player around.
     * Returns {yaw, pitch}.
     */
    public static float[] getRotationsToEntity(EntityLivingBase entity) {
        EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
        double deltaX = entity.posX - player.posX;
        double deltaY = (entity.posY + entity.getEyeHeight()) - (player.posY + player.getEyeHeight());
        double deltaZ = entity.posZ - player.posZ;
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        float yaw = (float) Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(deltaY, horizontalDistance));
        return new float[]{player.rotationYaw + MathHelper.wrapAngleTo180_float(yaw - player.rotationYaw), clampPitch(pitch)};
    }

    private static float randomShake(float amount) {
        return amount > 0.0F ? (float) ThreadLocalRandom.current().nextDouble(-amount, amount) : 0.0F;
    }

    private static float clampPitch(float pitch) {
        return MathHelper.clamp_float(pitch, -90.0F, 90.0F);
    }
}
