package io.minotor;

import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.util.Session;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PersistenceTest extends GameTestBase {
    @Test
    void boundKeyTogglesInGameButNotUnderAScreen() {
        inWorld();
        module("Sprint").setKey(Keyboard.KEY_G);
        press(Keyboard.KEY_G, 'g');
        assertTrue(module("Sprint").isEnabled());
        press(Keyboard.KEY_T, 't');
        assertInstanceOf(GuiChat.class, mc.currentScreen);
        press(Keyboard.KEY_G, 'g');
        assertTrue(module("Sprint").isEnabled());
        press(Keyboard.KEY_ESCAPE, '\0');
        press(Keyboard.KEY_G, 'g');
        assertFalse(module("Sprint").isEnabled());
    }

    @Test
    void quitAndStartKeepModulesSettingsKeysAndTheme() throws Exception {
        inWorld();
        module("Sprint").toggle();
        ((NumberSetting) module("KillAura").getSettingByName("Range")).setValue(4.75);
        ((ArraySetting) module("ModuleList").getSettings().get(2)).setValue("Bottom-Left");
        module("Fly").setKey(Keyboard.KEY_H);
        Minotor.getThemeManager().setCurrentTheme(Minotor.getThemeManager().getThemes().get(6));
        mc.shutdown();

        mc = new Minecraft(new Session("Tester", "", "", "legacy"));
        mc.startGame();
        assertTrue(module("Sprint").isEnabled());
        assertEquals(4.75, ((NumberSetting) module("KillAura").getSettingByName("Range")).getValue().doubleValue());
        assertEquals("Bottom-Left", ((ArraySetting) module("ModuleList").getSettings().get(2)).getValue());
        assertTrue(((BlockSetting) module("ModuleList").getSettings().getFirst()).isValue());
        assertEquals(Keyboard.KEY_H, module("Fly").getKey());
        assertEquals(Keyboard.KEY_RSHIFT, module("ClickGUI").getKey());
        assertEquals("Aqua", Minotor.getThemeManager().getCurrentTheme().getName());
        inWorld();
        press(Keyboard.KEY_H, 'h');
        assertTrue(module("Fly").isEnabled());
    }
}
