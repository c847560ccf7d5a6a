package io.minotor.visual.clickgui.ketamine.components;

import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.MinecraftUtil;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;

import java.util.List;

/**
 * Base of the ketamine and jello components: a box, a font and a theme, set by the screen that
 * lays the component out.
 */
public abstract class ExtendableComponent implements MinecraftUtil {

    private float x, y, width, height;
    private FontRenderer font;
    private ExtendableTheme theme;

    public abstract void drawScreen(int mouseX, int mouseY);

    public abstract void mouseClicked(int mouseX, int mouseY, int mouseButton);

    public abstract void keyTyped(char typedChar, int keyCode);

    public void setSize(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean hovered(int mouseX, int mouseY) {
        return BasicRenderUtil.hovered(mouseX, mouseY, x, y, width, height);
    }

    /**
     * Clicks every component but the one under the mouse and returns that one for the caller to
     * click last: the other setting rows end any typing when clicked beside, which must not undo
     * typing that the last click starts.
     */
    public static <T extends ExtendableComponent> T clickAllButHovered(List<T> components, int mouseX, int mouseY, int mouseButton) {
        T hovered = null;
        for (T component : components) {
            if (component.hovered(mouseX, mouseY))
                hovered = component;
            else
                component.mouseClicked(mouseX, mouseY, mouseButton);
        }
        return hovered;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public FontRenderer getFont() {
        return font;
    }

    public void setFont(FontRenderer font) {
        this.font = font;
    }

    public ExtendableTheme getTheme() {
        return theme;
    }

    public void setTheme(ExtendableTheme theme) {
        this.theme = theme;
    }
}
