/*
 * Draws a clickable header row for one module category and flips that category's expanded flag on
 * left click. The flag lives on the ModuleCategory rather than in the component: drawScreen reads
 * it to pick the "+" or "-" marker, and mouseClicked writes it.
 */
package io.minotor.visual.clickgui.ketamine.components.impl;

import io.minotor.extendables.module.ModuleCategory;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.rect.RectUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.awt.Color;

/**
 * @see ModuleCategory
 */
public class CategoryComponent extends ExtendableComponent {

    private final ModuleCategory moduleCategory;

    /**
     * @param moduleCategory ModuleCategory to manage
     */
    public CategoryComponent(ModuleCategory moduleCategory) {
        this.moduleCategory = moduleCategory;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        // Horizontal gradient from a darkened theme colour on the left to fixed dark grey on the
        // right.
        RectUtil.drawGradientRectH(getX(), getY(), getWidth(), getHeight(), getTheme().getGradient1().darker().getRGB(), 0xFF1E1E1E);
        getFont().drawString(moduleCategory.getName(), getX() + 2, getY() + 3.5F, Color.BLACK);
        // The marker is right-aligned by subtracting its own rendered width plus a 4 pixel inset
        // from the row's right edge.
        getFont().drawString(moduleCategory.isExpanded() ? "-" : "+", (getX() + getWidth()) - getFont().getWidth(moduleCategory.isExpanded() ? "-" : "+") - 4, getY() + 3.5F, 0xFFFFFFFF);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        if (hovered) {
            switch (mouseButton) {
                case 0:
                    // Only a left click inside the row flips the flag; other buttons fall through
                    // the switch with no effect.
                    moduleCategory.setExpanded(!moduleCategory.isExpanded());
                    break;
            }
        }
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {

    }
}
