package io.minotor.visual.clickgui.jello.components.impl;

import io.minotor.Minotor;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.awt.Color;

/**
 * The Theme Components
 */
public class ThemeComponent extends ExtendableComponent {
    private final ExtendableTheme extendableTheme;

    /**
     * Creates the ThemeComponent
     *
     * @param extendableTheme the theme definition
     */
    public ThemeComponent(ExtendableTheme extendableTheme) {
        this.extendableTheme = extendableTheme;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        // A theme is active only if it is the same instance as the current theme; reference
        // equality is used, not equals.
        boolean enabled = Minotor.getThemeManager().getCurrentTheme() == extendableTheme;
        // Same four-way fill as module rows, with the active theme standing in for an enabled
        // module.
        BasicRenderUtil.rectangle(getX(), getY(), getWidth(), getHeight(), hovered ? enabled ? Minotor.getThemeManager().getCurrentTheme().getGradient1() : new Color(231, 231, 231) : enabled ? Minotor.getThemeManager().getCurrentTheme().getGradient1().darker() : new Color(250, 250, 250));
        getFont().drawString(extendableTheme.getName(),  getX() + (enabled ? 9 : 5), getY() + 3.5F, enabled ? new Color(254, 254, 254) : new Color(0, 0, 0));
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        if (hovered) {
            // Only a left click selects the theme. Selecting the theme that is already active just
            // sets it again.
            switch (mouseButton) {
                case 0:
                    Minotor.getThemeManager().setCurrentTheme(extendableTheme);
                    break;
            }
        }
    }

    /**
     * Themes take no key input.
     */
    @Override
    public void keyTyped(char typedChar, int keyCode) {
    }
}
