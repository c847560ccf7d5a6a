package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class InventoryMoveModule extends ExtendableModule {

    public InventoryMoveModule() {
        super("InventoryMove", "Walk freely while accessing and managing your inventory", ModuleCategory.MOVEMENT);
    }

    private final KeyBinding[] keybinds = {
            getMinecraft().gameSettings.keyBindForward,
            getMinecraft().gameSettings.keyBindLeft,
            getMinecraft().gameSettings.keyBindBack,
            getMinecraft().gameSettings.keyBindRight,
            getMinecraft().gameSettings.keyBindJump,
            getMinecraft().gameSettings.keyBindSprint
    };

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE) {
            if (getMinecraft().currentScreen != null && !(getMinecraft().currentScreen instanceof GuiChat)) {
                for (KeyBinding key : keybinds) {
                    key.setPressed(Keyboard.isKeyDown(key.getKeyCode()));
                }
            } else {
                for (KeyBinding bind : keybinds) {
                    if (!Keyboard.isKeyDown(bind.getKeyCode()))
                        KeyBinding.setKeyBindState(bind.getKeyCode(), false);
                }
            }
        }
    }
}
