/*
 * Drives each click GUI design through input events and checks the module, theme and setting state
 * left behind. A design is chosen through the ClickGUI module's "Design" array setting and opened
 * with right shift, then screen points are clicked. The coordinates depend on each design's layout
 * and on module order within a category, which row() supplies. Steps inside a test build on each
 * other's state, so their order matters.
 */
package io.minotor;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;
import io.minotor.visual.clickgui.flux.FluxClickGUI;
import io.minotor.visual.clickgui.jello.JelloClickGUI;
import io.minotor.visual.clickgui.jello.JelloSettingClickGUI;
import io.minotor.visual.clickgui.ketamine.KetamineClickGUI;
import io.minotor.visual.clickgui.minotor.MinotorClickGUI;
import io.minotor.visual.clickgui.minotor.MinotorSettingClickGUI;
import io.minotor.visual.clickgui.strife.StrifeClickGUI;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import static org.junit.jupiter.api.Assertions.*;

class ClickGUITest extends GameTestBase {
    /**
     * The index d into this array also picks the screen class, the coordinate column and the
     * expected enabled state in the tests below.
     */
    private static final String[] DESIGNS = {"Minotor", "New", "Strife", "Flux", "Jello"};

    @BeforeEach
    void inGameWithCategoriesClosed() {
        // Expanded state is kept on the enum constants, which outlive a single test, so it is
        // reset before each one.
        for (ModuleCategory category : ModuleCategory.values()) category.setExpanded(false);
        inWorld();
    }

    private GuiScreen open(String design) {
        ((ArraySetting) module("ClickGUI").getSettingByName("Design")).setValue(design);
        press(Keyboard.KEY_RSHIFT, '\0');
        // One frame is run so the opened screen has drawn once before any click reaches it.
        mc.runFrame();
        return mc.currentScreen;
    }

    /**
     * Press and release happen at the same point, so release handlers run and a slider drag ends
     * as soon as it starts.
     */
    private void click(int button, int x, int y) {
        mc.onMouseButton(button, true, x, y);
        mc.onMouseButton(button, false, x, y);
    }

    private void typeAndEnter(String text) {
        for (char c : text.toCharArray()) press(0, c);
        press(Keyboard.KEY_RETURN, '\r');
        // The '!' comes after Enter. Because the tests expect exactly "YouBob", this checks that
        // typing really stopped.
        press(0, '!');
    }

    /**
     * The module's position in its category's list, which is the row number in every design.
     */
    private static int row(ModuleCategory category, String name) {
        return Minotor.getModuleManager().getModulesByCategory(category).indexOf(Minotor.getModuleManager().getModuleByName(name));
    }

    private String protectedName() {
        return ((TextSetting) module("NameProtect").getSettingByName("Name")).getValue();
    }

    @Test
    void rightShiftOpensTheDesignChosenInTheGuiAndEscapeClosesIt() {
        GuiScreen minotor = open("Minotor");
        // Right click on the ClickGUI row opens its settings screen; 4 is the column index in the
        // 110 pixel column pattern.
        click(1, 84 + 110 * 4, 26 + 15 * row(ModuleCategory.HUD, "ClickGUI"));
        assertInstanceOf(MinotorSettingClickGUI.class, mc.currentScreen);
        // The left click on the first settings row steps the design forward, so the next right
        // shift opens the screen that "New" maps to below.
        click(0, 427, 29);
        press(Keyboard.KEY_ESCAPE, '\0');
        // Escape on the settings screen returns to the very same screen object, and a second
        // Escape closes it.
        assertSame(minotor, mc.currentScreen);
        press(Keyboard.KEY_ESCAPE, '\0');
        assertNull(mc.currentScreen);
        press(Keyboard.KEY_RSHIFT, '\0');
        assertInstanceOf(KetamineClickGUI.class, mc.currentScreen);
        press(Keyboard.KEY_ESCAPE, '\0');

        // The order matches DESIGNS. No design may pause the game, and one Escape closes each of
        // them.
        Class<?>[] screens = {MinotorClickGUI.class, KetamineClickGUI.class, StrifeClickGUI.class, FluxClickGUI.class, JelloClickGUI.class};
        for (int d = 0; d < DESIGNS.length; d++) {
            assertInstanceOf(screens[d], open(DESIGNS[d]));
            assertFalse(mc.isGamePaused());
            press(Keyboard.KEY_ESCAPE, '\0');
            assertNull(mc.currentScreen, DESIGNS[d]);
        }
    }

    @Test
    void everyDesignListsEachCategorysModulesAndTheThemesWhichClicksSwitch() {
        for (int d = 0; d < DESIGNS.length; d++) {
            open(DESIGNS[d]);
            for (ModuleCategory category : ModuleCategory.values()) {
                int i = category.ordinal();
                // Only New, Strife and Flux need a header or tab click to show category i. Minotor
                // and Jello give each category its own column in the table below.
                if (d == 1) click(0, 75 + 113 * i, 27);
                if (d == 2) click(0, 277, 35 + 22 * i);
                if (d == 3) click(0, 251 + 70 * i, 21);
                List<?> rows = category == ModuleCategory.THEME ? Minotor.getThemeManager().getThemes()
                        : Minotor.getModuleManager().getModulesByCategory(category);
                // The theme count is fixed at 7.
                if (category == ModuleCategory.THEME) assertEquals(7, rows.size());
                for (int j = 0; j < rows.size(); j++) {
                    if (rows.get(j) == module("ClickGUI")) continue;
                    // An example for Minotor: category 2, row 3 is clicked at (84 + 220, 26 + 45)
                    // = (304, 71). Strife's tab shows one category at a time, so its x stays 400.
                    int[][] at = {{84 + 110 * i, 26 + 15 * j}, {75 + 113 * i, 42 + 15 * j}, {400, 32 + 15 * j},
                            {427, 49 + 15 * j}, {170 + 103 * i, 42 + 15 * j}};
                    // Each pass toggles every module once, so they end up enabled after passes 0,
                    // 2 and 4 and disabled after 1 and 3, hence d % 2 == 0. Theme rows instead
                    // make each theme current in turn.
                    click(0, at[d][0], at[d][1]);
                    if (category == ModuleCategory.THEME)
                        assertSame(rows.get(j), Minotor.getThemeManager().getCurrentTheme(), DESIGNS[d]);
                    else
                        assertEquals(d % 2 == 0, ((ExtendableModule) rows.get(j)).isEnabled(), DESIGNS[d] + " " + rows.get(j));
                }
            }
            mc.runFrame();
            press(Keyboard.KEY_ESCAPE, '\0');
        }
    }

    @Test
    void minotorSettingsScreenChangesEachKindOfSetting() {
        ExtendableModule autoClicker = module("AutoClicker");
        open("Minotor");
        // The settings screen lists AutoClicker's rows 15 pixels apart from y 29.
        click(1, 84, 26 + 15 * row(ModuleCategory.COMBAT, "AutoClicker"));
        click(0, 427, 29);
        assertTrue(((BlockSetting) autoClicker.getSettingByName("Clicking")).isValue());
        ArraySetting mode = (ArraySetting) autoClicker.getSettingByName("Mode");
        // A left click moves the array forward from "Normal" to "Butterfly", and a right click
        // moves it back.
        click(0, 427, 44);
        assertEquals("Butterfly", mode.getValue());
        click(1, 427, 44);
        assertEquals("Normal", mode.getValue());

        NumberSetting minCPS = (NumberSetting) autoClicker.getSettingByName("MinCPS");
        // The press without a release starts a drag at x 400, which gives 9.0.
        mc.onMouseButton(0, true, 400, 60);
        assertEquals(9.0, minCPS.getValue());
        // Moving far right while holding clamps the value to the maximum of 30.
        Mouse.setCursorPosition(700, 400);
        mc.runFrame();
        assertEquals(30.0, minCPS.getValue());
        mc.onMouseButton(0, false, 700, 80);
        // After the release, moving the cursor no longer changes the value.
        Mouse.setCursorPosition(370, 400);
        mc.runFrame();
        assertEquals(30.0, minCPS.getValue());

        // OnClick sits at 109, below the taller number row.
        click(0, 427, 109);
        assertTrue(((BooleanSetting) autoClicker.getSettingByName("OnClick")).isValue());
        // Turning the first block row off leaves the Randomisation block at y 44.
        click(0, 427, 29);
        click(0, 427, 44);
        assertTrue(((BlockSetting) autoClicker.getSettingByName("Randomisation")).isValue());
        // Escape on the settings screen returns to the main screen instead of closing the GUI.
        press(Keyboard.KEY_ESCAPE, '\0');
        assertInstanceOf(MinotorClickGUI.class, mc.currentScreen);
    }

    @Test
    void minotorKeybindButtonTakesTheNextKeyAndTextIsTypedUntilEnter() {
        ExtendableModule nameProtect = module("NameProtect");
        open("Minotor");
        click(1, 304, 26 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        // The row at y 14 waits for a key, and the next key pressed becomes the module's bind.
        click(0, 427, 14);
        press(Keyboard.KEY_K, 'k');
        assertEquals(Keyboard.KEY_K, nameProtect.getKey());
        click(0, 427, 35);
        // The typed text is appended to the existing value "You".
        typeAndEnter("Bob");
        assertEquals("YouBob", protectedName());
        press(Keyboard.KEY_ESCAPE, '\0');
        press(Keyboard.KEY_ESCAPE, '\0');
        // With both screens closed, K toggles the module through its new bind.
        press(Keyboard.KEY_K, 'k');
        assertTrue(nameProtect.isEnabled());

        open("Minotor");
        click(1, 304, 26 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        click(0, 427, 14);
        // Escape while a bind is pending clears it to 0, and this design keeps the screen open.
        press(Keyboard.KEY_ESCAPE, '\0');
        assertEquals(0, nameProtect.getKey());
        assertInstanceOf(MinotorClickGUI.class, mc.currentScreen);
    }

    @Test
    void newDesignExpandsSettingsUnderTheModuleAndTypesIntoTheClickedTextRowOnly() {
        open("New");
        click(0, 75, 27);
        click(1, 75, 42 + 15 * row(ModuleCategory.COMBAT, "AutoClicker"));
        // The right click expands AutoClicker's settings under it, so the rows at 102 and 117 are
        // its settings.
        click(0, 75, 102);
        click(0, 75, 117);
        assertEquals("Butterfly", ((ArraySetting) module("AutoClicker").getSettingByName("Mode")).getValue());
        click(1, 75, 117);
        assertEquals("Normal", ((ArraySetting) module("AutoClicker").getSettingByName("Mode")).getValue());

        click(0, 301, 27);
        click(1, 301, 42 + 15 * row(ModuleCategory.PLAYER, "Timer"));
        click(1, 301, 42 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        click(1, 301, 42 + 15 * row(ModuleCategory.PLAYER, "AntiExploit"));
        // Three modules are expanded, and a frame lays out their rows before the NameProtect text
        // row at 111 is clicked.
        mc.runFrame();
        click(0, 301, 111);
        typeAndEnter("Bob");
        assertEquals("YouBob", protectedName());
    }

    @Test
    void newDesignMiddleClickBindsTheNextKeyAndEscapeClearsItWithSettingsOpen() {
        ExtendableModule noClickDelay = module("NoClickDelay");
        open("New");
        click(0, 75, 27);
        click(1, 75, 42);
        // A middle click on the row waits for a key to bind.
        click(2, 75, 96);
        press(Keyboard.KEY_K, 'k');
        assertEquals(Keyboard.KEY_K, noClickDelay.getKey());
        click(2, 75, 96);
        // Unlike the Minotor design, Escape here both clears the pending bind and closes the
        // screen.
        press(Keyboard.KEY_ESCAPE, '\0');
        assertEquals(0, noClickDelay.getKey());
        assertNull(mc.currentScreen);
    }

    @Test
    void newDesignSliderFollowsTheHeldMouse() throws Exception {
        NumberSetting hitboxSize = (NumberSetting) module("HitboxExpander").getSettingByName("HitboxSize");
        open("New");
        click(0, 75, 27);
        click(1, 75, 42);
        // A java.awt.Robot moves the real pointer, positioned relative to the window, because the
        // slider reads the held mouse across frames. Moving 54 pixels right takes the value from
        // 1.0 to 3.0.
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 75, Display.getY() + 65);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        mc.runFrame();
        mc.runFrame();
        assertEquals(1.0, hitboxSize.getValue());
        robot.mouseMove(Display.getX() + 129, Display.getY() + 65);
        robot.waitForIdle();
        mc.runFrame();
        mc.runFrame();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        mc.runFrame();
        assertEquals(3.0, hitboxSize.getValue());
    }

    @Test
    void strifeFluxAndJelloShowTheModuleSettingsTheirWayAndTakeTypedText() {
        open("Strife");
        // Tab 2 lies at 35 + 44, matching tabY's 22 pixel spacing. The right click shows
        // NameProtect's settings in the column at x 550.
        click(0, 277, 35 + 22 * 2);
        click(1, 400, 32 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        click(0, 550, 32);
        typeAndEnter("a");
        press(Keyboard.KEY_ESCAPE, '\0');

        open("Flux");
        click(0, 251 + 140, 21);
        click(1, 427, 49 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        click(0, 430, 94);
        typeAndEnter("b");
        press(Keyboard.KEY_ESCAPE, '\0');

        // Each design appends one letter, so "Youabc" shows that all three took their typed text.
        GuiScreen jello = open("Jello");
        click(1, 376, 42 + 15 * row(ModuleCategory.PLAYER, "NameProtect"));
        assertInstanceOf(JelloSettingClickGUI.class, mc.currentScreen);
        click(0, 427, 52);
        typeAndEnter("c");
        assertEquals("Youabc", protectedName());
        press(Keyboard.KEY_ESCAPE, '\0');
        // Jello's settings open as a separate screen, and Escape returns to the main one.
        assertInstanceOf(JelloClickGUI.class, mc.currentScreen);
    }
}
