// Stand-in of the game's settings: plain own code, not Mojang's.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D);
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE);
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT);
    public KeyBinding keyBindSprint = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL);
    public KeyBinding keyBindInventory = new KeyBinding("key.inventory", Keyboard.KEY_E);
    public KeyBinding keyBindChat = new KeyBinding("key.chat", Keyboard.KEY_T);
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100);
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99);

    public float gammaSetting = 0.0F;
    public float fovSetting = 70.0F;
    public float mouseSensitivity = 0.5F;
    public boolean showDebugInfo;
    /** 0 is auto; the stand-in starts at 1 (small), so the client's wide click GUIs fit its 854x480 window. */
    public int guiScale = 1;
}
