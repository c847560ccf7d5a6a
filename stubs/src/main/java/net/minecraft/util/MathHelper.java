// Stand-in of the game's math helper: plain own code, not Mojang's.
package net.minecraft.util;

public class MathHelper {
    /**
     * Both sin and cos here call the exact Math functions, while the game reads a 65536-entry
     * lookup table, so its values differ slightly.
     */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sqrt_float(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }

    public static float clamp_float(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float wrapAngleTo180_float(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }
}
