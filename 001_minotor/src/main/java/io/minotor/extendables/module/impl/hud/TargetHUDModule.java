package io.minotor.extendables.module.impl.hud;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;
import io.minotor.extendables.module.ExtendableRenderModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.module.impl.combat.KillAuraModule;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.color.ColorUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.utilities.minecraft.render.rect.RectUtil;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class TargetHUDModule extends ExtendableRenderModule {

    public TargetHUDModule() {
        super("TargetHUD", "Integrates a target box into the HUD for monitoring killaura targets", ModuleCategory.HUD);
    }

    private final FontRenderer customFont = Minotor.getFontManager().getFont("Roboto-Regular 18");
    private final ArraySetting design = new ArraySetting("Design", new String[]{"Classic", "Myau"}, this);

    @Override
    public void setPositions() {
        x = 490;
        y = 260;
    }

    @Override
    public void onChatRender(int mouseX, int mouseY, float partialTicks) {
        draw(getPlayer());
    }

    @Listen
    public void on2D(Render2DEvent event) {
        if (Minotor.getModuleManager().getByClass(KillAuraModule.class).curTarget != null && getMinecraft().currentScreen == null) {
            draw(Minotor.getModuleManager().getByClass(KillAuraModule.class).curTarget);
        }
    }

    private void draw(EntityLivingBase target) {
        double maxRangeSquared = Math.pow(Minotor.getModuleManager().getByClass(KillAuraModule.class).range.getValue().floatValue(), 2);
        double playerToTargetSquared = getPlayer().getDistanceSq(target.posX, target.posY, target.posZ);
        String formattedHealth = String.format("%.1f", target.getHealth() / 2);

        if (playerToTargetSquared <= maxRangeSquared) {
            switch (design.getValue()) {
                case "Myau":
                    width = 40 + getMinecraft().fontRenderer.getStringWidth(target.getName()) + 2;
                    height = 30;
                    BasicRenderUtil.rectangle(x, y, width, height, false, new Color(255, 85, 85));
                    BasicRenderUtil.rectangle(x, y, width, height, true, new Color(0, 0, 0, 60));
                    if (target instanceof EntityPlayer) {
                        RectUtil.drawPlayerHead(target, x + 2, y + 2, 20);
                        getMinecraft().fontRenderer.drawStringWithShadow(target.getName(), x + 2 + 20 + 2, y + 2, new Color(255, 85, 85));
                        getMinecraft().fontRenderer.drawStringWithShadow(formattedHealth + "§c❤", x + 2 + 20 + 2, y + 12, -1);
                    } else {
                        getMinecraft().fontRenderer.drawStringWithShadow(target.getName(), x + 2, y + 2, new Color(255, 85, 85));
                        getMinecraft().fontRenderer.drawStringWithShadow(formattedHealth + "§c❤", x + 2, y + 12, -1);
                    }

                    BasicRenderUtil.rectangle(x + 2, y + height - 6, width - 4, 4, new Color(ColorUtil.blendHealthColours(target.getHealth() / target.getMaxHealth())).darker().darker().darker().darker());
                    int maxWidth = (int) (width - 4);
                    int currentWidth = (int) ((target.getHealth() / target.getMaxHealth()) * maxWidth);
                    currentWidth = Math.max(0, Math.min(maxWidth, currentWidth));
                    BasicRenderUtil.rectangle(x + 2, y + height - 6, currentWidth, 4, ColorUtil.blendHealthColours(target.getHealth() / target.getMaxHealth()));
                    break;
                case "Classic":
                    width = 10 + customFont.getWidth(target.getName()) + 4;
                    height = 25;
                    BasicRenderUtil.rectangle(x, y, width, height, true, new Color(0, 0, 0, 150));
                    BasicRenderUtil.rectangle(x, y, width, height, false, Minotor.getThemeManager().getCurrentTheme().getGradient1());

                    customFont.drawString(target.getName(), x + 2, y + 4, -1);
                    customFont.drawString("HP: " + (int) target.getHealth() + "/" + (int) target.getMaxHealth(), x + 2, (y + 4) + customFont.getHeight(), -1);

                    if (target instanceof EntityPlayer) {
                        BasicRenderUtil.rectangle((x - 21) - 6, y, 25, 25, true, new Color(0, 0, 0, 150));
                        BasicRenderUtil.rectangle((x - 21) - 6, y, 25, 25, false, Minotor.getThemeManager().getCurrentTheme().getGradient1());
                        RectUtil.drawPlayerHead(target, (x - 21) - 4, y + 2, 21);
                    }
                    break;
            }
        }
    }
}
