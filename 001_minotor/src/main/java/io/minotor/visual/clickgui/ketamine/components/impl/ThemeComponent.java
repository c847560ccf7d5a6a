/*
 * Draws one selectable theme row and makes its theme the active one on left click. The active
 * theme is held by the global theme manager. drawScreen compares against it by reference on each
 * draw, so the highlight moves to the clicked row on the next draw. Key input is ignored.
 */
package io.minotor.visual.clickgui.ketamine.components.impl;

import io.minotor.Minotor;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.rect.RectUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

/**
 * @see ExtendableTheme
 */
public class ThemeComponent extends ExtendableComponent {

    /**
     * The theme this row offers for selection and compares against the current one.
     */
    private final ExtendableTheme extendableTheme;

    /**
     * @param extendableTheme Set the theme to get it managed
     */
    public ThemeComponent(ExtendableTheme extendableTheme) {
        this.extendableTheme = extendableTheme;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        RectUtil.drawGradientRectV(getX(), getY(), getWidth(), getHeight(), hovered ? 0xFF282828 : 0xFF252525, hovered ? 0xFF232323 : 0xFF1E1E1E);
        // The label takes the first gradient colour only when this exact theme instance is the
        // current one, otherwise white.
        getFont().drawString(extendableTheme.getName(), getX() + 2, getY() + 3.5F, Minotor.getThemeManager().getCurrentTheme() == extendableTheme ? getTheme().getGradient1().getRGB() : 0xFFFFFFFF);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());

        if (hovered) {
            switch (mouseButton) {
                case 0:
                    // Only a left click inside the row selects the theme; other buttons and clicks
                    // outside leave the current theme unchanged.
                    Minotor.getThemeManager().setCurrentTheme(extendableTheme);

                    break;
            }
        }
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {

    }
}
