package io.minotor.utilities.minecraft.render.rect;

import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class RectUtil {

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
     * Draws the face of the player's skin (8x8 pixels from 8,8 of the 64x64 skin) as a size by size square.
     */
    public static void drawPlayerHead(EntityLivingBase entity, float x, float y, int size) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(((AbstractClientPlayer) entity).getLocationSkin());
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.125F, 0.125F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.125F, 0.25F);
        GL11.glVertex2f(x, y + size);
        GL11.glTexCoord2f(0.25F, 0.25F);
        GL11.glVertex2f(x + size, y + size);
        GL11.glTexCoord2f(0.25F, 0.125F);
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
        BasicRenderUtil.color(topLeft);
        GL11.glVertex2f(x, y);
        BasicRenderUtil.color(bottomLeft);
        GL11.glVertex2f(x, y + height);
        BasicRenderUtil.color(bottomRight);
        GL11.glVertex2f(x + width, y + height);
        BasicRenderUtil.color(topRight);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glPopAttrib();
    }
}
