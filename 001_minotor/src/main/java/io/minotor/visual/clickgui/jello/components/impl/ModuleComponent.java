package io.minotor.visual.clickgui.jello.components.impl;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.visual.clickgui.jello.JelloClickGUI;
import io.minotor.visual.clickgui.jello.JelloSettingClickGUI;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.awt.Color;

import org.lwjgl.input.Keyboard;

/**
 * The Module Components
 */
public class ModuleComponent extends ExtendableComponent {
    private final ExtendableModule extendableModule;

    /**
     * Creates the ModuleComponent
     *
     * @param extendableModule the module definition
     */
    public ModuleComponent(ExtendableModule extendableModule) {
        this.extendableModule = extendableModule;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        // Hover is tested against this component's own bounds, so the component must be sized
        // before it is drawn.
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        // Four fills: enabled and hovered uses the theme's first gradient colour, enabled alone a
        // darker shade of it, disabled and hovered grey 231, and disabled grey 250.
        BasicRenderUtil.rectangle(getX(), getY(), getWidth(), getHeight(), hovered ? extendableModule.isEnabled() ? Minotor.getThemeManager().getCurrentTheme().getGradient1() : new Color(231, 231, 231) : extendableModule.isEnabled() ? Minotor.getThemeManager().getCurrentTheme().getGradient1().darker() : new Color(250, 250, 250));
        // Enabled modules get white text indented 9 px instead of black text at 5 px.
        getFont().drawString(extendableModule.getName(),  getX() + (extendableModule.isEnabled() ? 9 : 5), getY() + 3.5F, extendableModule.isEnabled() ? new Color(254, 254, 254) : new Color(0, 0, 0));
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Every component gets every click, so each one tests its own bounds and ignores clicks
        // outside them.
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        if (hovered) {
            // Left click toggles the module. Right click opens the settings screen, but only for
            // modules that have settings. Other buttons do nothing.
            switch (mouseButton) {
                case 0:
                    extendableModule.toggle();
                    break;

                case 1:
                    if (extendableModule.hasSettings()) {
                        // A new JelloClickGUI is passed as the parent, not the screen that is
                        // currently open.
                        getMinecraft().displayGuiScreen(new JelloSettingClickGUI(new JelloClickGUI(), extendableModule));
                    }
                    break;
            }
        }
    }

    /**
     * Key binding goes through the listening state in the storage manager, not through this
     * component. Any module component can therefore finish the bind that is waiting.
     */
    @Override
    public void keyTyped(char typedChar, int keyCode) {
        // Escape cancels the pending bind.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
        }

        if (Minotor.getStorageManager().getListeningStorage().isListening() && Minotor.getStorageManager().getListeningStorage().getCurrentModule() != null) {
            // Escape and Space set the key to 0 instead of binding themselves.
            if (keyCode != Keyboard.KEY_SPACE && keyCode != Keyboard.KEY_ESCAPE) {
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(keyCode);
            } else {
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(0);
            }

            // Listening ends after one key, so a bind takes exactly one keypress.
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
        }
    }
}
