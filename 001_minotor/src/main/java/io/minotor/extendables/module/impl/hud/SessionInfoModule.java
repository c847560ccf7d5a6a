package io.minotor.extendables.module.impl.hud;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.player.action.DeathEvent;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.extendables.module.ExtendableRenderModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.utilities.system.basic.SessionUtil;

import java.awt.Color;

import net.minecraft.network.play.server.S02PacketChat;

/**
 * This class handles an extended rendering module for Session Information.
 * It displays various session-related information, such as kills, deaths, and playtime.
 */
public class SessionInfoModule extends ExtendableRenderModule {

    /**
     * Default constructor that initializes the SessionInfo module.
     */
    public SessionInfoModule() {
        super("SessionInfo", "Presents session statistics in a convenient box format", ModuleCategory.HUD);
        // This keeps the module out of the HUD list.
        setAlwaysHidden(true); // Always hides the module from the HUD
    }

    // Fonts used to render different types of text
    private final FontRenderer customFontR = Minotor.getFontManager().getFont("Roboto-Regular 18");
    /**
     * Both fonts are fetched once, when the module is constructed, not on every frame.
     */
    private final FontRenderer customFontM = Minotor.getFontManager().getFont("Roboto-Medium 18");

    private final ArraySetting design = new ArraySetting("Design", new String[]{"Classic"}, this);

    @Override
    public void setPositions() {
        // The box has a fixed position; setPositions ignores any saved coordinates.
        this.x = 5;
        this.y = 20;

        this.width = 120;
        // This depends on y, so y must be assigned first. With y = 20 the height is 58.
        this.height = (y + 2) + 36;
    }

    @Override
    public void onChatRender(int mouseX, int mouseY, float partialTicks) {
        // This draws the box while chat is open, since on2D skips drawing whenever any screen is
        // shown.
        draw();
    }

    @Listen
    public void on2D(Render2DEvent render2DEvent) {
        if (getMinecraft().currentScreen == null) {
            draw();
        }
    }

    private void draw() {
        // Calculate the kill-to-death (K/D) ratio; with no deaths yet it equals the kill count
        double kdRatio = Minotor.getStorageManager().getSessionDataStorage().getDeaths() != 0 ?
                (double) Minotor.getStorageManager().getSessionDataStorage().getKills() / Minotor.getStorageManager().getSessionDataStorage().getDeaths() : Minotor.getStorageManager().getSessionDataStorage().getKills();

        // Render the session information
        if (design.is("Classic")) {
            BasicRenderUtil.rectangle(x, y, width, height, true, new Color(0, 0, 0, 150));
            BasicRenderUtil.rectangle(x, y, width, height, false, Minotor.getThemeManager().getCurrentTheme().getGradient1());
            // The §f code turns everything after the leading "S" white, so only the first letter
            // takes the theme colour.
            customFontM.drawString("S§fession Info", x + 2, y + 2, Minotor.getThemeManager().getCurrentTheme().getGradient2());
            // Each row sits one regular-font height further below the header line.
            customFontR.drawString("Kills: " + Minotor.getStorageManager().getSessionDataStorage().getKills(), x + 2, y + 2 + customFontR.getHeight() * 1, -1);
            customFontR.drawString("Deaths: " + Minotor.getStorageManager().getSessionDataStorage().getDeaths(), x + 2, y + 2 + customFontR.getHeight() * 2, -1);
            customFontR.drawString("Killstreak: " + Minotor.getStorageManager().getSessionDataStorage().getKillStreak(), x + 2, y + 2 + customFontR.getHeight() * 3, -1);
            // This rounds to two decimals; for example, 7 kills and 3 deaths show as 2.33.
            customFontR.drawString("K/D Ratio: " + Math.round(kdRatio * 100) / 100d, x + 2, y + 2 + customFontR.getHeight() * 4, -1);
            customFontR.drawString("Playtime: " + SessionUtil.getSessionLength(), x + 2, y + 2 + customFontR.getHeight() * 5, -1);
        }
    }

    /**
     * Event listener for the packet receive event.
     * 
     * @param event The PacketEvent representing the packet receive event.
     */
    @Listen
    public void onPacket(PacketEvent event) {
        // A kill is counted only when a server chat line names the local username after one of
        // these phrases. Kills reported in other wording are not counted.
        if (event.getPacket() instanceof S02PacketChat && ((S02PacketChat) event.getPacket()).getChatComponent().getUnformattedText().matches(".*was (killed|slain|shot and killed|snowballed to death|killed with (magic|an explosion|a potion)) by " + getMinecraft().getSession().getUsername() + ".*")) {
            Minotor.getStorageManager().getSessionDataStorage().setKills(Minotor.getStorageManager().getSessionDataStorage().getKills() + 1);
            Minotor.getStorageManager().getSessionDataStorage().setKillStreak(Minotor.getStorageManager().getSessionDataStorage().getKillStreak() + 1);
        }
    }

    /**
     * Event listener for the player death event.
     * 
     * @param event The DeathEvent representing the player death event.
     */
    @Listen
    public void onDeath(DeathEvent event) {
        // A death adds one to the deaths counter and resets the kill streak to 0.
        Minotor.getStorageManager().getSessionDataStorage().setDeaths(Minotor.getStorageManager().getSessionDataStorage().getDeaths() + 1);
        Minotor.getStorageManager().getSessionDataStorage().setKillStreak(0);
    }
}
