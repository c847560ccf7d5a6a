/*
 * Immediate-mode OpenGL helpers for 2D drawing: filled and outlined rectangles, an ARGB-to-GL
 * colour setter and a point-in-rectangle test. Each quad saves and restores the GL enable,
 * colour-buffer and current-colour state around itself, so callers keep their own texture, blend
 * and colour settings.
 */
package io.minotor.utilities.minecraft.render;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class BasicRenderUtil {

    /**
     * Draws a rectangle, filled or as a one pixel wide outline lying inside its bounds.
     */
    public static void rectangle(double x, double y, double width, double height, boolean filled, Color color) {
        if (filled) {
            rectangle(x, y, width, height, color);
            return;
        }
        // The outline uses full-width top and bottom rows, then side columns shortened by 2 so the
        // corners are not painted twice. For example, a 10 by 4 box gets sides 2 pixels tall.
        rectangle(x, y, width, 1, color);
        rectangle(x, y + height - 1, width, 1, color);
        rectangle(x, y + 1, 1, height - 2, color);
        rectangle(x + width - 1, y + 1, 1, height - 2, color);
    }

    public static void rectangle(double x, double y, double width, double height, Color color) {
        rectangle(x, y, width, height, color.getRGB());
    }

    public static void rectangle(double x, double y, double width, double height, int color) {
        // Saving these groups restores texturing, blending, the blend function and the current
        // colour after the quad is drawn.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x, y + height);
        GL11.glVertex2d(x + width, y + height);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    /**
     * Sets the GL colour from an ARGB value.
     */
    public static void color(int color) {
        // Alpha uses an unsigned shift so large alpha values stay positive. For example,
        // 0x80FF0000 gives red 1.0 and alpha of about 0.5.
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >>> 24) / 255.0F);
    }

    public static boolean hovered(int mouseX, int mouseY, float x, float y, float width, float height) {
        // Bounds are half-open: the left and top edges count as inside, the right and bottom edges
        // do not.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
