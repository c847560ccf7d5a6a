/*
 * Draws a translucent filled box over a living entity's bounding box in world space. The
 * current-tick box is shifted back to the entity's position at the given partial tick and then
 * into camera-relative coordinates. It is then drawn as six quads with texturing, lighting and
 * face culling off, and with depth writes off, all restored afterwards.
 */
package io.minotor.utilities.minecraft.render.entity;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.opengl.GL11;

public class ESPRenderUtil {

    /**
     * Draws the entity's bounding box as a filled box in the world, at the entity's position
     * interpolated between the last two ticks. Call it from the 3D pass.
     */
    public static void drawSolidBox(EntityLivingBase entity, float partialTicks, Color color) {
        RenderManager renderManager = Minecraft.getMinecraft().getRenderManager();
        // posX plus (posX - lastTickPosX) * (partialTicks - 1) equals the interpolated position.
        // For example, with last 10, now 12 and partialTicks 0.25, the offset is -1.5, giving
        // 10.5, before the camera position is subtracted.
        double offsetX = (entity.posX - entity.lastTickPosX) * (partialTicks - 1.0F) - renderManager.getRenderPosX();
        double offsetY = (entity.posY - entity.lastTickPosY) * (partialTicks - 1.0F) - renderManager.getRenderPosY();
        double offsetZ = (entity.posZ - entity.lastTickPosZ) * (partialTicks - 1.0F) - renderManager.getRenderPosZ();

        AxisAlignedBB box = entity.getEntityBoundingBox();
        double minX = box.minX + offsetX;
        double minY = box.minY + offsetY;
        double minZ = box.minZ + offsetZ;
        double maxX = box.maxX + offsetX;
        double maxY = box.maxY + offsetY;
        double maxZ = box.maxZ + offsetZ;

        // The depth-buffer group is saved so the depth mask comes back with the rest. Depth
        // testing itself is left as the caller set it.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        // With culling off, each face shows whatever its vertex winding.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // With depth writes off, the box leaves the depth buffer unchanged, so geometry drawn
        // after it is not hidden by the box.
        GL11.glDepthMask(false);
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);

        // The six faces are drawn in this order: bottom, top, the minimum-Z side, the maximum-Z
        // side, the minimum-X side, then the maximum-X side.
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(minX, minY, minZ);
        GL11.glVertex3d(maxX, minY, minZ);
        GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glVertex3d(minX, minY, maxZ);
        GL11.glVertex3d(minX, maxY, minZ);
        GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glVertex3d(minX, minY, minZ);
        GL11.glVertex3d(minX, maxY, minZ);
        GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glVertex3d(maxX, minY, minZ);
        GL11.glVertex3d(minX, minY, maxZ);
        GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glVertex3d(minX, minY, minZ);
        GL11.glVertex3d(minX, minY, maxZ);
        GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glVertex3d(minX, maxY, minZ);
        GL11.glVertex3d(maxX, minY, minZ);
        GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glEnd();
        GL11.glPopAttrib();
    }
}
