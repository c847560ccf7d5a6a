package io.minotor.visual.clickgui.minotor.components;

import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

/**
 * Column header of the Minotor click GUI: the category's name centred on the theme's accent colour.
 * Headers take no input: the columns are always open.
 */
public class CategoryComponent extends MinotorComponent {

    private final String name;

    public CategoryComponent(String name, float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        super(x, y, width, height, theme, fontRenderer);
        this.name = name;
    }

    public void drawScreen(int mouseX, int mouseY) {
        BasicRenderUtil.rectangle(x, y, width, height, theme.getGradient1());
        fontRenderer.drawString(name, x + (width - fontRenderer.getStringWidth(name)) / 2f, y + 4, theme.getForeground().getRGB());
    }
}
