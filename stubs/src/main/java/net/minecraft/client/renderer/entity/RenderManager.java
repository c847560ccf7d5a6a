// Stand-in of the game's entity render manager: plain own code, not Mojang's.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public double viewerPosX;
    public double viewerPosY;
    public double viewerPosZ;
    public int nameTagsRendered;

    private double renderPosX;
    private double renderPosY;
    private double renderPosZ;

    public void cacheActiveRenderInfo(Entity viewer, float partialTicks) {
        viewerPosX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        viewerPosY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        viewerPosZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;
        setRenderPosition(viewerPosX, viewerPosY, viewerPosZ);
    }

    public void setRenderPosition(double x, double y, double z) {
        renderPosX = x;
        renderPosY = y;
        renderPosZ = z;
    }

    public void renderLivingLabel(Entity entity, String label) {
        nameTagsRendered++;
    }

    public double getRenderPosX() {
        return renderPosX;
    }

    public double getRenderPosY() {
        return renderPosY;
    }

    public double getRenderPosZ() {
        return renderPosZ;
    }
}
