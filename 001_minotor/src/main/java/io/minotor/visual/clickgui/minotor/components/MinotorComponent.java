package io.minotor.visual.clickgui.minotor.components;

import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * A row or header of the Minotor click GUI: its box, the theme and the game's font. Input that a
 * component does not override is ignored.
 */
abstract class MinotorComponent {

    protected final float x, y, width, height;
    protected final ExtendableTheme theme;
    protected final FontRenderer fontRenderer;

    MinotorComponent(float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.theme = theme;
        this.fontRenderer = fontRenderer;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
    }

    public void keyTyped(char typedChar, int keyCode) {
    }

    protected boolean hovered(int mouseX, int mouseY) {
        return BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height);
    }
}
