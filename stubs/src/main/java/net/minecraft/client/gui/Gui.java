// Stand-in of the game's GUI drawing base: plain own code, not Mojang's.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    public static void drawRect(int left, int top, int right, int bottom, int color) {
        // Unlike the game's drawRect, this enables no blending and leaves texturing off
        // afterwards.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
