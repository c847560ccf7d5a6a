/*
 * Renders one module row and routes mouse and key input to that module: left click toggles it,
 * right click expands its settings, and middle click starts key-bind capture. Capture state is
 * held in the global listening storage. mouseClicked arms it for this module, and keyTyped writes
 * the next key to whichever module is stored there, then disarms it. The label colour, bind hint
 * and expand marker are all read back from the module on each drawScreen call.
 */
package io.minotor.visual.clickgui.ketamine.components.impl;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.rect.RectUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.awt.Color;

import org.lwjgl.input.Keyboard;

/**
 * @see ExtendableModule
 */
public class ModuleComponent extends ExtendableComponent {

    private final ExtendableModule extendableModule;

    /**
     * @param extendableModule Module to get management
     */
    public ModuleComponent(ExtendableModule extendableModule) {
        this.extendableModule = extendableModule;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        // Hovered rows get slightly lighter top and bottom shades than idle rows.
        RectUtil.drawGradientRectV(getX(), getY(), getWidth(), getHeight(), hovered ? 0xFF282828 : 0xFF252525, hovered ? 0xFF232323 : 0xFF1E1E1E);
        // The name uses the theme's first gradient colour while the module is enabled and white
        // otherwise.
        getFont().drawString(extendableModule.getName(), getX() + 2, getY() + 3.5F, extendableModule.isEnabled() ? getTheme().getGradient1().getRGB() : 0xFFFFFFFF);

        if (hovered) {
            // Shown only on hover: "[...]" while any bind capture is active, otherwise the bound
            // key's name in brackets. It sits 10 pixels in from the right edge when the expand
            // marker occupies the last slot, else 2.
            getFont().drawString(Minotor.getStorageManager().getListeningStorage().isListening() ? "[...]" : "[" + Keyboard.getKeyName(extendableModule.getKey()) + "]",
                    (getX() + getWidth()) - getFont().getWidth(Minotor.getStorageManager().getListeningStorage().isListening() ? "[...]" : "[" + Keyboard.getKeyName(extendableModule.getKey()) + "]") - (extendableModule.hasSettings() ? 10 : 2), getY() + 3.5F, new Color(255, 255, 255));
        }

        if (extendableModule.hasSettings())
            getFont().drawString(extendableModule.isExpanded() ? "-" : "+", (getX() + getWidth()) - getFont().getWidth(extendableModule.isExpanded() ? "-" : "+") - 2, getY() + 3.5F, extendableModule.isExpanded() ? getTheme().getGradient1().getRGB() : 0xFFFFFFFF);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());

        if (hovered) {
            switch (mouseButton) {
                case 0:
                    extendableModule.toggle();

                    break;
                case 1:
                    // Rows without settings ignore right clicks, so nothing is expanded that has
                    // nothing to show.
                    if (extendableModule.hasSettings())
                        extendableModule.expand();

                    break;
                case 2:
                    // Arms capture for this module; keyTyped then consumes the next key.
                    Minotor.getStorageManager().getListeningStorage().setCurrentModule(extendableModule, true);
                    break;
            }
        }
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        // The null check keeps the setKey calls below from running when capture is flagged but no
        // module is stored.
        if (Minotor.getStorageManager().getListeningStorage().isListening() && Minotor.getStorageManager().getListeningStorage().getCurrentModule() != null) {

            // space and escape unbind the module
            if (keyCode == Keyboard.KEY_SPACE || keyCode == Keyboard.KEY_ESCAPE)
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(0);
            else
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(keyCode);

            // Clearing the capture here means one middle click binds exactly one key.
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
        }
    }
}
