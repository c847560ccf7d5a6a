// Stand-in of the game's key binding: plain own code, not Mojang's.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> KEYBINDS = new ArrayList<>();

    private final int keyCode;
    private boolean pressed;

    public KeyBinding(String keyDescription, int keyCode) {
        this.keyCode = keyCode;
        KEYBINDS.add(this);
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        if (keyCode == 0) return;
        for (KeyBinding binding : KEYBINDS) {
            if (binding.keyCode == keyCode) binding.pressed = pressed;
        }
    }

    public static void unPressAllKeys() {
        for (KeyBinding binding : KEYBINDS) {
            binding.pressed = false;
        }
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
