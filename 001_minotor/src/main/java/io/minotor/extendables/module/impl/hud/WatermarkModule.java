package io.minotor.extendables.module.impl.hud;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.utilities.minecraft.render.font.FontRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

public class WatermarkModule extends ExtendableModule {

    public WatermarkModule() {
        super("Watermark", "Adds a distinctive watermark to the game interface", ModuleCategory.HUD);
        setAlwaysHidden(true);
    }

    private FontRenderer customFont;
    public final ArraySetting design = new ArraySetting("Design", new String[]{"Text"}, this);
    public final BooleanSetting showCoordinates = (BooleanSetting) new BooleanSetting("ShowCoordinates", false, this).setHidden(() -> !design.getValue().equals("Text"));
    private final BooleanSetting fps = (BooleanSetting) new BooleanSetting("ShowFPS", false, this).setHidden(() -> !design.getValue().equals("Text"));
    private final BooleanSetting ping = (BooleanSetting) new BooleanSetting("ShowPing", false, this).setHidden(() -> !design.getValue().equals("Text"));

    private final ArraySetting font = new ArraySetting("Font", new String[]{"Roboto", "Nunito", "Minecraft", "Comfortaa", "Poppins", "MuseoSansCyrl", "Arial"}, this);
    private final ArraySetting fontStyle = (ArraySetting) new ArraySetting("FontStyle", new String[] {"Regular", "Light", "Medium", "Bold"}, this).setHidden(() -> font.getValue().equals("Minecraft"));

    @Listen
    public void on2D(Render2DEvent render2DEvent) {
        customFont = Minotor.getFontManager().getFont(font.getValue() + "-" + Minotor.getFontManager().getFontStyle(font.getValue(), fontStyle.getValue()) + " " + (font.getValue().equals("Minecraft") ? 16 : 19));
        ScaledResolution sr = render2DEvent.getScaledResolution();

        if (design.is("Text")) {
            String watermark = "V§fectus" + (fps.isValue() ? String.format(" §7[FPS: §f%s§7]", Minecraft.getFPS()) : "") + (ping.isValue() ? String.format(" §7[Ping: §f%sms§7]", getPing()) : "");
            customFont.drawStringWithShadow(watermark, 5, 5, Minotor.getThemeManager().getCurrentTheme().getGradient1());

            if (showCoordinates.isValue()) {
                String coordinates = String.format("§7XYZ:§f %s,%s,%s", (int) getPlayer().posX, (int) getPlayer().posY, (int) getPlayer().posZ);
                customFont.drawStringWithShadow(coordinates, 5, (sr.getScaledHeight() - 12), -1);
            }

            String userData = String.format("§7%s §7-§f §f%s §7-§r §7vectus", "dev", Minotor.getInformationManager().getClientVersion());
            float textWidth = customFont.getWidth(userData);
            float xCoordinate = (sr.getScaledWidth() - textWidth) - 10;
            customFont.drawStringWithShadow(userData, xCoordinate, (sr.getScaledHeight() - 12) - customFont.getHeight() + 5, Minotor.getThemeManager().getCurrentTheme().getGradient1());
        }
    }
}
