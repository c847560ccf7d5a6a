// Stand-in of the game's GUI scale: plain own code, not Mojang's.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private int scaleFactor = 1;

    public ScaledResolution(Minecraft mc) {
        int guiScale = mc.gameSettings.guiScale == 0 ? 1000 : mc.gameSettings.guiScale;
        // Unlike the game's class, an odd factor is not lowered for the Unicode font.
        while (scaleFactor < guiScale && mc.displayWidth / (scaleFactor + 1) >= 320 && mc.displayHeight / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        scaledWidth = (int) Math.ceil(mc.displayWidth / (double) scaleFactor);
        scaledHeight = (int) Math.ceil(mc.displayHeight / (double) scaleFactor);
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }
}
