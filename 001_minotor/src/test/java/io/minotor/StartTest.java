/*
 * Drives the Minotor client end to end through the Minecraft class, feeding input by direct calls
 * on mc rather than real devices. The tests check the first screen, the window title, the manager
 * counts and the config folder, then use clicks, key presses and ticks for loading the world,
 * movement, the click GUI, chat commands and quitting. The tests extend GameTestBase and use its
 * mc, press, ticks and chat helpers.
 */
package io.minotor;

import io.minotor.visual.clickgui.minotor.MinotorClickGUI;
import io.minotor.visual.menu.MainMenuGUI;

import java.io.File;

import net.minecraft.client.gui.GuiChat;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest extends GameTestBase {
    @Test
    void startShowsTheMainMenuWithTheManagersMade() {
        mc.runFrame();
        assertInstanceOf(MainMenuGUI.class, mc.currentScreen);
        assertEquals("Minotor - free edition - type: developer", Display.getTitle());
        assertEquals(41, Minotor.getModuleManager().getModules().size());
        assertEquals(10, Minotor.getCommandManager().getCommands().size());
        assertEquals("default", Minotor.getStorageManager().getConfigStorage().getLoadedConfig());
        assertTrue(new File("minotor/configs").isDirectory());
    }

    @Test
    void singleplayerLoadsTheWorldAndTheKeysMoveThePlayer() {
        // Minecraft.onMouseButton hands a click at (20, 15) to the open main menu, and the null
        // check below expects that click to load the world and close the menu.
        mc.onMouseButton(0, true, 20, 15);
        assertNull(mc.currentScreen);
        double startZ = mc.thePlayer.posZ;
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(10);
        mc.onKeyRelease(Keyboard.KEY_W);
        assertTrue(mc.thePlayer.posZ > startZ + 1);
        mc.onKeyPress(Keyboard.KEY_SPACE, ' ');
        ticks(3);
        mc.onKeyRelease(Keyboard.KEY_SPACE);
        assertTrue(mc.thePlayer.posY > 4.2);
        mc.runFrame();
    }

    @Test
    void rightShiftOpensTheClickGuiAndEscapeClosesIt() {
        inWorld();
        // The '\0' types no text. With no screen open, onKeyPress calls the event manager with a
        // KeyboardEvent, and the assertion expects that event to open the click GUI.
        press(Keyboard.KEY_RSHIFT, '\0');
        assertInstanceOf(MinotorClickGUI.class, mc.currentScreen);
        mc.runFrame();
        press(Keyboard.KEY_ESCAPE, '\0');
        assertNull(mc.currentScreen);
    }

    @Test
    void chatRunsCommandsAndSendsOtherMessages() {
        inWorld();
        press(Keyboard.KEY_T, 't');
        assertInstanceOf(GuiChat.class, mc.currentScreen);
        // Key code 0 with a character types that character into the open chat screen, because
        // onKeyPress forwards every key to a screen when one is open.
        for (char c : ".help".toCharArray()) press(0, c);
        press(Keyboard.KEY_RETURN, '\r');
        assertTrue(chatLines().stream().anyMatch(line -> line.contains(".vclip <blocks>")));
        assertEquals(10, chatLines().size());
        sendChat("hello");
        assertEquals("<Tester> hello", lastChat());
    }

    @Test
    void quitWritesTheConfigKeyBindsAndTheme() {
        // The y value, 10 + 4 * 17 + 5 = 83, picks the main-menu spot whose click is expected to
        // quit the game.
        mc.onMouseButton(0, true, 20, 10 + 4 * 17 + 5);
        assertFalse(mc.isRunning());
        assertTrue(new File("minotor/configs/default").isFile());
        assertTrue(new File("minotor/keybinds").isFile());
        assertTrue(new File("minotor/themes").isFile());
    }
}
