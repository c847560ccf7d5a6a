package io.minotor.visual.clickgui.minotor.components;

import io.minotor.Minotor;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * One theme row, drawn in that theme's own colours with a swatch of its accent. Left click makes it
 * the current theme.
 */
public class ThemeComponent {

    private final ExtendableTheme theme;
    private final float x, y, width, height;
    private final FontRenderer fontRenderer;

    public ThemeComponent(ExtendableTheme theme, float x, float y, float width, float height, FontRenderer fontRenderer) {
        this.theme = theme;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fontRenderer = fontRenderer;
    }

    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height);
        BasicRenderUtil.rectangle(x, y, width, height, hovered ? theme.getBackground().brighter() : theme.getBackground());

        // The current theme is marked like an enabled module.
        if (Minotor.getThemeManager().getCurrentTheme() == theme)
            BasicRenderUtil.rectangle(x, y, 2, height, theme.getGradient1());

        BasicRenderUtil.rectangle(x + width - 12, y + 4, 8, height - 8, theme.getGradient1());
        fontRenderer.drawString(theme.getName(), x + 4, y + 4, theme.getForeground().getRGB());
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height))
            Minotor.getThemeManager().setCurrentTheme(theme);
    }

    /**
     * Theme rows react to left clicks only.
     */
    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    public void keyTyped(char typedChar, int keyCode) {

    }
}
