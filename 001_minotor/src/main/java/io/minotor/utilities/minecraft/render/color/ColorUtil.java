package io.minotor.utilities.minecraft.render.color;

import java.awt.Color;

/**
 * Colours that change over time. Each row of a list passes its own index or offset, so the rows
 * show neighbouring colours of the same cycle.
 */
public class ColorUtil {
    private static final long RAINBOW_CYCLE_MS = 4000L;
    private static final long RAINBOW_INDEX_STEP_MS = 300L;
    private static final long FADE_CYCLE_MS = 2000L;

    public static int getRainbowColor(int index) {
        long time = System.currentTimeMillis() + index * RAINBOW_INDEX_STEP_MS;
        float hue = (time % RAINBOW_CYCLE_MS) / (float) RAINBOW_CYCLE_MS;
        return Color.HSBtoRGB(hue, 0.8F, 1.0F);
    }

    /**
     * Swings back and forth through the blue, purple and pink hues.
     */
    public static int blendRainbowColours(long offset) {
        float position = ((System.currentTimeMillis() + offset) % RAINBOW_CYCLE_MS) / (float) RAINBOW_CYCLE_MS;
        float hue = 0.5F + (position > 0.5F ? 1.0F - position : position);
        return Color.HSBtoRGB(hue, 0.5F, 1.0F);
    }

    /**
     * Moves from colorA to colorB and back again, once every two seconds.
     */
    public static int fadeBetween(int colorA, int colorB, long offset) {
        float position = ((System.currentTimeMillis() + offset) % FADE_CYCLE_MS) / (FADE_CYCLE_MS / 2.0F);
        float progress = position > 1.0F ? 2.0F - position : position;
        return blend(colorA, colorB, progress);
    }

    public static int fadeBetween(int colorA, int colorB) {
        return fadeBetween(colorA, colorB, 0L);
    }

    /**
     * Red at no health, yellow at half and green at full health.
     */
    public static int blendHealthColours(double fraction) {
        float health = (float) Math.max(0.0, Math.min(1.0, fraction));
        return Color.HSBtoRGB(health / 3.0F, 1.0F, 1.0F);
    }

    private static int blend(int colorA, int colorB, float progress) {
        int alpha = mix(colorA >>> 24, colorB >>> 24, progress);
        int red = mix(colorA >> 16 & 0xFF, colorB >> 16 & 0xFF, progress);
        int green = mix(colorA >> 8 & 0xFF, colorB >> 8 & 0xFF, progress);
        int blue = mix(colorA & 0xFF, colorB & 0xFF, progress);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    private static int mix(int a, int b, float progress) {
        return Math.round(a + (b - a) * progress);
    }
}
