package io.minotor;

import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.storage.SessionDataStorage;
import io.minotor.utilities.minecraft.render.font.FontRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import static io.minotor.utilities.system.basic.StringUtil.getModuleSuffix;
import static io.minotor.utilities.system.basic.StringUtil.getNewModuleName;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Reads what a frame drew: under Xvfb the back buffer still holds the frame after Display.update. */
class RenderModulesTest extends GameTestBase {
    private static final int SKY = 0x99BFFF;
    private static final int GREY_HEAD = 0x808080;
    private int[] pixels;

    private void frame() {
        mc.runFrame();
        int w = mc.displayWidth, h = mc.displayHeight;
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        buffer.order(ByteOrder.BIG_ENDIAN);
        pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) pixels[(h - 1 - i / w) * w + i % w] = buffer.getInt(i * 4) >>> 8;
    }

    private int at(int x, int y) {
        return pixels[y * mc.displayWidth + x];
    }

    private boolean any(int x, int y, int w, int h, IntPredicate test) {
        for (int j = y; j < y + h; j++) for (int i = x; i < x + w; i++) if (test.test(at(i, j))) return true;
        return false;
    }

    private static boolean near(int c, int rgb) {
        for (int shift = 0; shift < 24; shift += 8) if (Math.abs((c >> shift & 0xFF) - (rgb >> shift & 0xFF)) > 16) return false;
        return true;
    }

    private boolean drawn(int x, int y, int w, int h) {
        return any(x, y, w, h, c -> c != SKY);
    }

    private void set(String module, String name, Object value) {
        for (ExtendableSetting s : module(module).getSettings()) {
            if (!s.getName().equals(name) || s instanceof BlockSetting) continue;
            if (s instanceof ArraySetting a) a.setValue((String) value);
            if (s instanceof BooleanSetting b) b.setValue((Boolean) value);
            if (s instanceof NumberSetting n) n.setValue((Number) value);
        }
    }

    @Test
    void moduleListListsShownModulesWidestFirstAtThePosition() {
        inWorld();
        for (String name : List.of("ModuleList", "Watermark", "NoJumpDelay", "ESP")) module(name).setEnabled(true);
        FontRenderer font = Minotor.getFontManager().getFont("Roboto-Regular 16");
        int wide = 849 - (int) font.getWidth("NoJumpDelay");
        frame();
        assertTrue(drawn(wide, 6, 1, 1) && drawn(846, 16, 1, 1));
        assertFalse(drawn(wide, 16, 1, 1) || drawn(846, 26, 1, 1) || drawn(852, 6, 1, 1));
        assertTrue(drawn(850, 6, 1, 1));

        set("ModuleList", "Case", "Uppercase");
        set("ModuleList", "NameSpacing", true);
        set("ModuleList", "ShownModules", "Useful");
        frame();
        assertTrue(drawn(851 - (int) font.getWidth("NO JUMP DELAY"), 6, 1, 1));
        assertFalse(drawn(846, 16, 1, 1));

        set("ModuleList", "Position", "Bottom-Left");
        frame();
        assertTrue(drawn(8, 475 - (int) font.getHeight(), 1, 1));
        assertFalse(drawn(846, 6, 1, 1));
    }

    @Test
    void moduleNamesAndSuffixesFollowTheTextSettings() {
        assertEquals("NO JUMP DELAY", getNewModuleName("NoJumpDelay", true, "Uppercase"));
        assertEquals("target hud", getNewModuleName("TargetHUD", true, "Lowercase"));
        assertEquals("ClickGUI", getNewModuleName("ClickGUI", false, "Regular"));
        assertEquals(" \u00a77[2d]", getModuleSuffix(module("ESP"), true, "[]", "Gray", "Lowercase"));
        assertEquals(" \u00a7f- 2D", getModuleSuffix(module("ESP"), true, "-", "White", "Regular"));
        assertEquals("", getModuleSuffix(module("ESP"), false, "-", "White", "Regular"));
        assertEquals("", getModuleSuffix(module("Fullbright"), true, "-", "White", "Regular"));
    }

    @Test
    void watermarkShowsTextFpsPingCoordinatesAndVersion() {
        inWorld();
        module("Watermark").setEnabled(true);
        int theme = Minotor.getThemeManager().getCurrentTheme().getGradient1().getRGB() & 0xFFFFFF;
        int end = 8 + (int) Minotor.getFontManager().getFont("Roboto-Regular 19").getWidth("Vectus");
        frame();
        assertTrue(any(5, 5, 8, 10, c -> near(c, theme)));
        assertTrue(drawn(700, 455, 150, 20));
        assertFalse(drawn(end, 3, 150, 14) || drawn(3, 462, 80, 18));

        set("Watermark", "ShowFPS", true);
        set("Watermark", "ShowPing", true);
        set("Watermark", "ShowCoordinates", true);
        frame();
        assertTrue(drawn(end, 3, 150, 14) && drawn(3, 462, 80, 18));
    }

    @Test
    void sessionInfoCountsKillsAndDeathsAndShowsWithChatOpen() {
        inWorld();
        module("SessionInfo").setEnabled(true);
        SessionDataStorage data = Minotor.getStorageManager().getSessionDataStorage();
        var server = mc.thePlayer.sendQueue.getServer();
        for (String line : List.of("Steve was slain by Tester", "Steve was slain by Alex", "Steve was slain by Tester"))
            server.sendPacketToClient(new S02PacketChat(new ChatComponentText(line)));
        assertEquals(List.of(2, 0, 2), List.of(data.getKills(), data.getDeaths(), data.getKillStreak()));
        mc.thePlayer.attackEntityFrom(DamageSource.generic, 100);
        ticks(20);
        mc.thePlayer.attackEntityFrom(DamageSource.generic, 100);
        server.sendPacketToClient(new S02PacketChat(new ChatComponentText("Steve was slain by Tester")));
        assertEquals(List.of(3, 2, 1), List.of(data.getKills(), data.getDeaths(), data.getKillStreak()));

        frame();
        assertTrue(drawn(7, 22, 1, 1) && drawn(123, 76, 1, 1));
        assertFalse(drawn(127, 40, 1, 1));
        press(Keyboard.KEY_T, 't');
        frame();
        assertTrue(drawn(7, 22, 1, 1) && drawn(123, 76, 1, 1));
    }

    @Test
    void targetHudShowsTheKillAuraTargetAndThePlayerWithChatOpen() {
        inWorld();
        set("KillAura", "Range", 8);
        module("KillAura").setEnabled(true);
        module("TargetHUD").setEnabled(true);
        frame();
        assertFalse(drawn(460, 258, 80, 30));
        ticks(1);
        frame();
        assertTrue(drawn(495, 270, 1, 1) && at(475, 272) == GREY_HEAD);

        set("TargetHUD", "Design", "Myau");
        frame();
        assertTrue(at(502, 272) == GREY_HEAD && at(475, 272) == SKY);

        module("KillAura").setEnabled(false);
        frame();
        assertFalse(drawn(460, 258, 80, 30));
        press(Keyboard.KEY_T, 't');
        frame();
        assertEquals(GREY_HEAD, at(502, 272));
    }

    @Test
    void espBoxesOtherPlayersAndWithIncludeNonPlayersOtherMobs() {
        inWorld();
        set("ESP", "IncludeNonPlayers", false);
        module("ESP").setEnabled(true);
        frame();
        // Steve stands straight ahead: his 52 px box is centred on the screen's middle column, 427
        assertTrue(at(401, 428) == 0 && at(452, 428) == 0);
        assertFalse(drawn(50, 400, 70, 70));

        set("ESP", "IncludeNonPlayers", true);
        frame();
        assertTrue(at(58, 428) == 0 && at(109, 428) == 0);
        assertFalse(drawn(427, 35, 10, 10));
    }

    @Test
    void nameTagsCancelsTheGameTagsAndDrawsItsOwnWithHealth() {
        inWorld();
        mc.runFrame();
        assertEquals(1, mc.getRenderManager().nameTagsRendered);
        module("NameTags").setEnabled(true);
        frame();
        assertEquals(1, mc.getRenderManager().nameTagsRendered);
        assertTrue(any(370, 130, 120, 60, c -> c == 0x00FF00));
        assertTrue(any(370, 130, 120, 60, c -> c == 0xFFFFFF));
    }

    @Test
    void fullbrightRaisesGammaAndRestoresIt() {
        mc.gameSettings.gammaSetting = 0.4F;
        module("Fullbright").setEnabled(true);
        assertEquals(100F, mc.gameSettings.gammaSetting);
        module("Fullbright").setEnabled(false);
        assertEquals(0.4F, mc.gameSettings.gammaSetting);
    }

    @Test
    void customDebugPutsTheClientNameAndVersionInTheDebugLine() {
        inWorld();
        press(Keyboard.KEY_F3, '\0');
        mc.runFrame();
        assertEquals("Minecraft 1.8.9", mc.ingameGUI.lastDebugLine);
        module("CustomDebug").setEnabled(true);
        mc.runFrame();
        assertEquals("Minotor free edition", mc.ingameGUI.lastDebugLine);
    }
}
