package io.minotor;

import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.storage.ScrollStorage;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.visual.clickgui.gamesense.GamesenseClickGUI;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Panel at (227, 15); tabs 64 apart from x 237 at y 39; cards at x 242 and 429, y 63 and 238. */
class GamesenseClickGUITest extends GameTestBase {
    private FontRenderer font;
    private ScrollStorage scroll;
    private Robot robot;

    @BeforeEach
    void openGamesense() throws Exception {
        font = Minotor.getFontManager().getFont("ProggyClean-Regular 16");
        scroll = Minotor.getStorageManager().getScrollStorage();
        scroll.setScrollOffset(0);
        Minotor.getStorageManager().getCategoryStorage().setCurrentCategory(ModuleCategory.COMBAT);
        ((ArraySetting) module("ClickGUI").getSettingByName("Design")).setValue("Gamesense");
        inWorld();
        press(Keyboard.KEY_RSHIFT, '\0');
        robot = new Robot();
        robot.mouseMove(Display.getX() + 700, Display.getY() + 400);
    }

    private void click(int x, int y) {
        mc.onMouseButton(0, true, x, y);
        mc.onMouseButton(0, false, x, y);
    }

    private int row(int index) {
        return (int) (index * (font.getHeight() + 7));
    }

    private void frames(BooleanSupplier until) throws InterruptedException {
        robot.waitForIdle();
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            mc.runFrame();
            Thread.sleep(10);
        }
        assertTrue(until.getAsBoolean());
    }

    @Test
    void rightShiftOpensThePanelWhichDrawsEachTab() {
        assertInstanceOf(GamesenseClickGUI.class, mc.currentScreen);
        mc.runFrame();
        click(587, 49);
        mc.runFrame();
        assertEquals(ModuleCategory.THEME, Minotor.getStorageManager().getCategoryStorage().getCurrentCategory());
    }

    @Test
    void clicksToggleModulesSettingsAndSetAThemeFromItsTab() {
        click(400, 70);
        assertTrue(module("HitboxExpander").isEnabled());
        click(249, 80 + row(1));
        assertTrue(((BooleanSetting) module("HitboxExpander").getSettingByName("IncludeMobs")).isValue());
        click(598, 256);
        assertTrue(((BlockSetting) module("AutoClicker").getSettingByName("Clicking")).isValue());
        click((int) (604.5F - font.getWidth(">")), 256 + row(1));
        assertEquals("Butterfly", ((ArraySetting) module("AutoClicker").getSettingByName("Mode")).getValue());
        click(331, 49);
        assertEquals(ModuleCategory.MOVEMENT, Minotor.getStorageManager().getCategoryStorage().getCurrentCategory());
        click(587, 49);
        click(590, 70);
        assertEquals(Minotor.getThemeManager().getThemes().get(1), Minotor.getThemeManager().getCurrentTheme());
    }

    @Test
    void draggingTheSliderSetsARoundedValueWithinRange() throws Exception {
        NumberSetting size = (NumberSetting) module("HitboxExpander").getSettingByName("HitboxSize");
        float start = 250 + font.getWidth("HitboxSize");
        int x = (int) start + 40;
        robot.mouseMove(Display.getX() + x, Display.getY() + 82);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frames(() -> size.getValue().doubleValue() != 0);
        double value = size.getValue().doubleValue();
        assertEquals(-1 + (x - start) / (168 - start + 250) * 4, value, 0.005);
        assertEquals(Math.round(value * 100) / 100.0, value);
        robot.mouseMove(Display.getX() + 419, Display.getY() + 82);
        frames(() -> size.getValue().doubleValue() == 3);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    void theWheelScrollsTheCardsButNeverAboveTheTop() throws Exception {
        robot.mouseWheel(-1);
        robot.waitForIdle();
        for (int i = 0; i < 5; i++) mc.runFrame();
        assertEquals(0, scroll.getScrollOffset());
        robot.mouseWheel(1);
        frames(() -> scroll.getScrollOffset() == 20);
        click(249, 60 + row(1));
        assertTrue(((BooleanSetting) module("HitboxExpander").getSettingByName("IncludeMobs")).isValue());
    }

    @Test
    void controlsScrolledUnderTheHeaderTakeNoClickOrDrag() throws Exception {
        scroll.setScrollOffset(40);
        click(405, 30);
        assertFalse(module("HitboxExpander").isEnabled());
        scroll.setScrollOffset(60);
        robot.mouseMove(Display.getX() + 330, Display.getY() + 22);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frames(() -> Mouse.isButtonDown(0));
        for (int i = 0; i < 5; i++) mc.runFrame();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(0, ((NumberSetting) module("HitboxExpander").getSettingByName("HitboxSize")).getValue().doubleValue());
    }
}
