// Stand-in of the game's font: plain own code, not Mojang's. It measures text and draws nothing.
package net.minecraft.client.gui;

import java.awt.Color;

public class FontRenderer {
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                // Each character counts 6 pixels here, while the game's font uses each glyph's own
                // width.
                width += 6;
            }
        }
        return width;
    }

    public int drawString(String text, float x, float y, int color) {
        return (int) x + getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return (int) x + getStringWidth(text) + 1;
    }

    public int drawStringWithShadow(String text, float x, float y, Color color) {
        return drawStringWithShadow(text, x, y, color.getRGB());
    }
}
