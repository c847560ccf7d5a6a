package io.minotor.visual.clickgui.minotor.components;

import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * Column header of the Minotor click GUI: the category's name centred on the theme's accent colour.
 */
public class CategoryComponent {

    private final String name;
    private final float x, y, width, height;
    private final ExtendableTheme theme;
    private final FontRenderer fontRenderer;

    public CategoryComponent(String name, float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.theme = theme;
        this.fontRenderer = fontRenderer;
    }

    public void drawScreen(int mouseX, int mouseY) {
        BasicRenderUtil.rectangle(x, y, width, height, theme.getGradient1());
        fontRenderer.drawString(name, x + (width - fontRenderer.getStringWidth(name)) / 2f, y + 4, theme.getForeground().getRGB());
    }

    /**
     * Headers take no input: the columns are always open.
     */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {

    }

    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    public void keyTyped(char typedChar, int keyCode) {

    }
}
