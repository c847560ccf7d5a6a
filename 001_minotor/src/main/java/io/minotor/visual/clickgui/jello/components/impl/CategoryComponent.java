package io.minotor.visual.clickgui.jello.components.impl;

import io.minotor.extendables.module.ModuleCategory;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.awt.Color;

/**
 * The Category Components
 */
public class CategoryComponent extends ExtendableComponent {
    /**
     * Only the category's name is read, when drawing the header.
     */
    private final ModuleCategory moduleCategory;

    /**
     * Creates the CategoryComponent
     * @param moduleCategory the category to display
     */
    public CategoryComponent(ModuleCategory moduleCategory) {
        this.moduleCategory = moduleCategory;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        // Fixed light-grey header, not tinted by the current theme.
        BasicRenderUtil.rectangle(getX(), getY(), getWidth(), getHeight(), new Color(231, 232, 231));
        // The label is inset 7 px from the header's top-left corner.
        getFont().drawString(moduleCategory.getName(), getX() + 7, getY() + 7, new Color(120, 120, 120));
    }

    /**
     * Headers take no mouse or key input.
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {

    }
}
