package io.minotor.extendables.module.impl.render;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.NameTagRenderEvent;
import io.minotor.extendables.event.impl.render.world.Render3DEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.module.impl.player.NameProtectModule;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.color.ColorUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;

import java.awt.Color;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class NameTagsModule extends ExtendableModule {

    public NameTagsModule() {
        super("NameTags", "Replaces name tags with larger ones that show health", ModuleCategory.RENDER);
    }

    private final FontRenderer customFont = Minotor.getFontManager().getFont("Roboto-Regular 18");
    private final NumberSetting scale = new NumberSetting("Scale", 0.5, 3, 1, 1, this);
    private final BooleanSetting background = new BooleanSetting("Background", true, this);

    @Listen
    public void onNameTag(NameTagRenderEvent event) {
        event.setCancelled(true);
    }

    @Listen
    public void on3D(Render3DEvent event) {
        if (getWorld() == null) return;

        for (Entity entity : getWorld().loadedEntityList) {
            if (entity instanceof EntityPlayer player && player != getPlayer() && !player.isDead) {
                drawTag(player, event.getPartialTicks());
            }
        }
    }

    private void drawTag(EntityPlayer player, float partialTicks) {
        RenderManager renderManager = getMinecraft().getRenderManager();
        double x = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - renderManager.getRenderPosX();
        double y = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - renderManager.getRenderPosY() + player.height + 0.5;
        double z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - renderManager.getRenderPosZ();

        String name = player.getName();
        NameProtectModule nameProtect = Minotor.getModuleManager().getByClass(NameProtectModule.class);
        if (nameProtect.isEnabled()) {
            name = nameProtect.protect(name);
        }
        name = name + " ";
        String health = String.valueOf(Math.round(player.getHealth() * 10) / 10d);

        float nameWidth = customFont.getWidth(name);
        float width = nameWidth + customFont.getWidth(health);
        float height = customFont.getHeight();
        // Sized so the tag is as tall as the game's own 9 pixel tag at Scale 1.
        float size = 0.02666667f * scale.getValue().floatValue() * 9 / height;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(-getPlayer().rotationYaw, 0, 1, 0);
        GL11.glRotatef(getPlayer().rotationPitch, 1, 0, 0);
        GL11.glScalef(-size, -size, size);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        if (background.isValue()) {
            BasicRenderUtil.rectangle(-width / 2 - 2, -2, width + 4, height + 4, new Color(0, 0, 0, 120));
        }
        customFont.drawStringWithShadow(name, -width / 2, 0, -1);
        customFont.drawStringWithShadow(health, -width / 2 + nameWidth, 0, ColorUtil.blendHealthColours(player.getHealth() / player.getMaxHealth()));

        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
}
