package io.minotor.utilities.minecraft.render.rect;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class RectUtil {
    private static final int SKIN_SIZE = 8;
    private static final int SKIN_GREY = 0x80;

    private static int skinTextureId = -1;

    /**
     * Fills a rectangle with a gradient from startColor on the left to endColor on the right.
     */
    public static void drawGradientRectH(float x, float y, float width, float height, int startColor, int endColor) {
        drawGradientRect(x, y, width, height, startColor, endColor, startColor, endColor);
    }

    /**
     * Fills a rectangle with a gradient from startColor at the top to endColor at the bottom.
     */
    public static void drawGradientRectV(float x, float y, float width, float height, int startColor, int endColor) {
        drawGradientRect(x, y, width, height, startColor, startColor, endColor, endColor);
    }

    /**
     * Draws the face of the entity's skin as a size by size square. The stand-in's skins are a
     * blank placeholder, so the face is a plain grey texture made on first use.
     */
    public static void drawPlayerHead(EntityLivingBase entity, float x, float y, int size) {
        if (skinTextureId == -1) {
            skinTextureId = createPlaceholderSkin();
        }

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT | GL11.GL_TEXTURE_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, skinTextureId);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f(x, y + size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f(x + size, y + size);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f(x + size, y);
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    /**
     * Turns on clipping. Call drawScissorBox to set the visible area and endScissorBox to stop.
     */
    public static void startScissorBox() {
        GL11.glPushAttrib(GL11.GL_SCISSOR_BIT);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
    }

    /**
     * Limits drawing to the given rectangle, in GUI coordinates.
     */
    public static void drawScissorBox(double x, double y, double width, double height) {
        Minecraft minecraft = Minecraft.getMinecraft();
        int factor = new ScaledResolution(minecraft).getScaleFactor();
        GL11.glScissor((int) (x * factor), (int) (minecraft.displayHeight - (y + height) * factor), (int) (width * factor), (int) (height * factor));
    }

    public static void endScissorBox() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopAttrib();
    }

    private static void drawGradientRect(float x, float y, float width, float height, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT | GL11.GL_LIGHTING_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        GL11.glBegin(GL11.GL_QUADS);
        color(topLeft);
        GL11.glVertex2f(x, y);
        color(bottomLeft);
        GL11.glVertex2f(x, y + height);
        color(bottomRight);
        GL11.glVertex2f(x + width, y + height);
        color(topRight);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    private static void color(int color) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >>> 24) / 255.0F);
    }

    private static int createPlaceholderSkin() {
        ByteBuffer pixels = BufferUtils.createByteBuffer(SKIN_SIZE * SKIN_SIZE * 4);
        for (int i = 0; i < SKIN_SIZE * SKIN_SIZE; i++) {
            pixels.put((byte) SKIN_GREY).put((byte) SKIN_GREY).put((byte) SKIN_GREY).put((byte) 0xFF);
        }
        pixels.flip();

        int id = GL11.glGenTextures();
        GL11.glPushAttrib(GL11.GL_TEXTURE_BIT);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, SKIN_SIZE, SKIN_SIZE, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        GL11.glPopAttrib();
        return id;
    }
}
