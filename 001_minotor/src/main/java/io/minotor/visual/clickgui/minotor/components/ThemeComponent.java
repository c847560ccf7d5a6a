/*
 * Shows one theme as a row in that theme's own colours and makes it current through the theme
 * manager on a left click.
 */
package io.minotor.visual.clickgui.minotor.components;

import io.minotor.Minotor;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * One theme row, drawn in that theme's own colours with a swatch of its accent. Left click makes it
 * the current theme.
 */
public class ThemeComponent extends MinotorComponent {

    /**
     * The row's theme is both the theme it offers and the theme it is drawn in.
     */
    public ThemeComponent(ExtendableTheme theme, float x, float y, float width, float height, FontRenderer fontRenderer) {
        super(x, y, width, height, theme, fontRenderer);
    }

    public void drawScreen(int mouseX, int mouseY) {
        BasicRenderUtil.rectangle(x, y, width, height, hovered(mouseX, mouseY) ? theme.getBackground().brighter() : theme.getBackground());

        // Compared by identity; only the current theme gets the 2 pixel accent bar on its left
        // edge.
        if (Minotor.getThemeManager().getCurrentTheme() == theme)
            BasicRenderUtil.rectangle(x, y, 2, height, theme.getGradient1());

        // The swatch is inset 4 pixels at the top and bottom, so a 15 pixel row gets a 7 pixel
        // tall swatch.
        BasicRenderUtil.rectangle(x + width - 12, y + 4, 8, height - 8, theme.getGradient1());
        fontRenderer.drawString(theme.getName(), x + 4, y + 4, theme.getForeground().getRGB());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && hovered(mouseX, mouseY))
            Minotor.getThemeManager().setCurrentTheme(theme);
    }
}
