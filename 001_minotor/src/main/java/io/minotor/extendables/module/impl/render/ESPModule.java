/*
 * On each 2D render event, walks the world's loaded entities and keeps the living ones that are
 * not the local player, dead, invisible or armor stands. Unless IncludeNonPlayers is on, it keeps
 * only players. For each kept entity it projects the last-tick position, taken relative to the
 * camera, into scaled screen coordinates and draws a fixed-size outlined box centred there. The
 * suffix shown is always "2D".
 */
package io.minotor.extendables.module.impl.render;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.color.ColorUtil;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.Display;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.vector.Vector3f;

@SuppressWarnings("unused")
public class ESPModule extends ExtendableModule {

    public ESPModule() {
        super("ESP", "Enhances visibility by outlining entities with boxes", ModuleCategory.RENDER);
    }

    private final BooleanSetting includeNonPlayers = new BooleanSetting("IncludeNonPlayers", true,this);

    @Override
    public String getSuffix() {
        return "2D";
    }

    @Listen
    public void on2D(final Render2DEvent render2DEvent) {
        // The render position is subtracted from each entity's position below, so the projection
        // works on camera-relative coordinates.
        double renderX = getMinecraft().getRenderManager().getRenderPosX();
        double renderY = getMinecraft().getRenderManager().getRenderPosY();
        double renderZ = getMinecraft().getRenderManager().getRenderPosZ();

        // gluProject returns raw window pixels; dividing by this factor converts them to
        // GUI-scaled units. For example, at factor 2, pixel x 800 becomes 400.
        int factor = new ScaledResolution(getMinecraft()).getScaleFactor();

        for (Entity entity : getWorld().loadedEntityList) {
            if (getMinecraft().getRenderManager() != null && entity != getPlayer() && !entity.isDead && !entity.isInvisible() && !(entity instanceof EntityArmorStand)) {
                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;

                    if (includeNonPlayers.isValue() || entity instanceof EntityPlayer) {
                        // The position used is from the previous tick and is not interpolated, so
                        // the box centre can trail a moving entity by up to one tick.
                        Vector3f position = project(factor, livingEntity.lastTickPosX - renderX, livingEntity.lastTickPosY - renderY, livingEntity.lastTickPosZ - renderZ);

                        // A depth from 0 up to, but not including, 1 lies between the clip planes.
                        // Points outside that range, such as ones behind the camera, are skipped.
                        if (position != null && position.z >= 0.0 && position.z < 1.0) {
                            drawBoundingBox(position.x, position.y);
                        }
                    }
                }
            }
        }
    }

    private Vector3f project(final int factor, final double x, final double y, final double z) {
        if (GLU.gluProject((float) x, (float) y, (float) z, ActiveRenderInfo.MODELVIEW, ActiveRenderInfo.PROJECTION, ActiveRenderInfo.VIEWPORT, ActiveRenderInfo.OBJECTCOORDS)) {
            // Y is flipped because window coordinates count up from the bottom while GUI
            // coordinates count down from the top. For example, with height 1080, window y 1000
            // and factor 2, the result is (1080 - 1000) / 2 = 40. Z is kept unscaled for the depth
            // check.
            return new Vector3f(ActiveRenderInfo.OBJECTCOORDS.get(0) / factor, (Display.getHeight() - ActiveRenderInfo.OBJECTCOORDS.get(1)) / factor, ActiveRenderInfo.OBJECTCOORDS.get(2));
        }
        // Null tells the caller that projection failed, and that entity is skipped.
        return null;
    }

    private static final float BOX_WIDTH = 50F;
    private static final float BOX_HEIGHT = 50F;

    /**
     * Draws three rectangles centred on (x, y), each one unit smaller on every side than the last:
     * 52 by 52 black, 50 by 50 in the faded theme colour, then 48 by 48 black. Later ones are
     * drawn over earlier ones.
     */
    private void drawBoundingBox(float x, float y) {
        // Draw the outer border (black)
        BasicRenderUtil.rectangle(x - (BOX_WIDTH / 2) - 1, y - (BOX_HEIGHT / 2) - 1, BOX_WIDTH + 2, BOX_HEIGHT + 2, false, new Color(0, 0, 0));

        // Draw the main box, colored by fading between the theme gradient and white
        BasicRenderUtil.rectangle(x - (BOX_WIDTH / 2), y - (BOX_HEIGHT / 2), BOX_WIDTH, BOX_HEIGHT, false, new Color(ColorUtil.fadeBetween(Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB(), new Color(255, 255, 255).getRGB())));

        // Draw the inner border (black)
        BasicRenderUtil.rectangle(x - (BOX_WIDTH / 2) + 1, y - (BOX_HEIGHT / 2) + 1, BOX_WIDTH - 2, BOX_HEIGHT - 2, false, new Color(0, 0, 0));
    }
}
