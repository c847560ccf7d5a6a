// Stand-in of the game's renderer: plain own code, not Mojang's.
package net.minecraft.client.renderer;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.player.action.ReachEvent;
import io.minotor.extendables.event.impl.render.overlay.NameTagRenderEvent;
import io.minotor.extendables.event.impl.render.world.Render3DEvent;
import io.minotor.extendables.event.impl.world.entity.EntityBorderSizeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EntityRenderer {
    private final Minecraft mc;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public void getMouseOver(float partialTicks) {
        Entity viewer = mc.thePlayer;
        if (viewer == null || mc.theWorld == null) return;
        mc.pointedEntity = null;

        ReachEvent reachEvent = new ReachEvent(3.0F);
        Minotor.getEventManager().call(reachEvent);
        double range = reachEvent.getRange();

        mc.objectMouseOver = viewer.rayTrace(reachEvent.getBlockReachDistance(), partialTicks);
        Vec3 eyes = viewer.getPositionEyes(partialTicks);
        Vec3 look = viewer.getLook(partialTicks);
        Vec3 end = eyes.addVector(look.xCoord * range, look.yCoord * range, look.zCoord * range);
        double nearest = mc.objectMouseOver != null ? Math.min(range, eyes.distanceTo(mc.objectMouseOver.hitVec)) : range;

        Entity pointed = null;
        Vec3 pointedHit = null;
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity == viewer || !entity.canBeCollidedWith()) continue;

            EntityBorderSizeEvent borderEvent = new EntityBorderSizeEvent(entity, entity.getCollisionBorderSize());
            Minotor.getEventManager().call(borderEvent);
            double size = borderEvent.isCancelled() ? entity.getCollisionBorderSize() : borderEvent.getSize();
            AxisAlignedBB box = entity.getEntityBoundingBox().expand(size, size, size);

            if (box.isVecInside(eyes)) {
                pointed = entity;
                pointedHit = eyes;
                nearest = 0.0D;
                continue;
            }
            MovingObjectPosition intercept = box.calculateIntercept(eyes, end);
            if (intercept == null) continue;
            double distance = eyes.distanceTo(intercept.hitVec);
            if (distance < nearest) {
                pointed = entity;
                pointedHit = intercept.hitVec;
                nearest = distance;
            }
        }

        if (pointed != null) {
            mc.objectMouseOver = new MovingObjectPosition(pointed, pointedHit);
            if (pointed instanceof EntityLivingBase) mc.pointedEntity = pointed;
        }
    }

    public void updateCameraAndRender(float partialTicks) {
        boolean inWorld = mc.theWorld != null && mc.thePlayer != null;
        GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight);
        if (inWorld) {
            GL11.glClearColor(0.6F, 0.75F, 1.0F, 1.0F);
        } else {
            GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        }
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

        if (inWorld) {
            renderWorld(partialTicks);
            setupOverlayRendering();
            mc.ingameGUI.renderGameOverlay(partialTicks);
        }

        if (mc.currentScreen != null) {
            setupOverlayRendering();
            ScaledResolution scaledResolution = new ScaledResolution(mc);
            int mouseX = Mouse.getX() * scaledResolution.getScaledWidth() / mc.displayWidth;
            int mouseY = scaledResolution.getScaledHeight() - Mouse.getY() * scaledResolution.getScaledHeight() / mc.displayHeight - 1;
            mc.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    public void renderWorld(float partialTicks) {
        Entity viewer = mc.thePlayer;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(mc.gameSettings.fovSetting, (float) mc.displayWidth / mc.displayHeight, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        float pitch = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
        float yaw = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
        GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(yaw + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -viewer.getEyeHeight(), 0.0F);

        mc.getRenderManager().cacheActiveRenderInfo(viewer, partialTicks);
        ActiveRenderInfo.updateRenderInfo();

        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity instanceof EntityPlayer && entity != viewer && !entity.isInvisible()) {
                NameTagRenderEvent nameTagEvent = new NameTagRenderEvent();
                Minotor.getEventManager().call(nameTagEvent);
                if (!nameTagEvent.isCancelled()) {
                    mc.getRenderManager().renderLivingLabel(entity, entity.getDisplayName().getFormattedText());
                }
            }
        }

        Minotor.getEventManager().call(new Render3DEvent(partialTicks));
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public void setupOverlayRendering() {
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
