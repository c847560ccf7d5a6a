package io.minotor.visual.clickgui.jello;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.visual.clickgui.jello.components.impl.CategoryComponent;
import io.minotor.visual.clickgui.jello.components.impl.ModuleComponent;
import io.minotor.visual.clickgui.jello.components.impl.ThemeComponent;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/**
 * One column per category, centred: a header, then the category's modules, or the themes under
 * THEME. Left click toggles a module or picks a theme; right click opens JelloSettingClickGUI.
 */
public class JelloClickGUI extends GuiScreen {

    private final FontRenderer font = Minotor.getFontManager().getFont("Roboto-Regular 16");
    private static final float TOP = 10F, GAP = 3F, HEADER = 25F, ROW = 15F;

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (ExtendableComponent component : components())
            component.drawScreen(mouseX, mouseY);

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (ExtendableComponent component : components())
            component.mouseClicked(mouseX, mouseY, mouseButton);

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /**
     * Every component, laid out from the current modules and themes.
     */
    private List<ExtendableComponent> components() {
        List<ExtendableComponent> components = new ArrayList<>();
        ModuleCategory[] categories = ModuleCategory.values();
        // Columns are up to 100 px wide, narrower when that many do not fit across the screen.
        float columnWidth = Math.min(100F, (width - 10F) / categories.length - GAP);
        float x = width / 2F - (categories.length * (columnWidth + GAP) - GAP) / 2F;

        for (ModuleCategory category : categories) {
            add(components, new CategoryComponent(category), x, TOP, columnWidth, HEADER);
            float y = TOP + HEADER;

            if (category == ModuleCategory.THEME) {
                for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
                    add(components, new ThemeComponent(theme), x, y, columnWidth, ROW);
                    y += ROW;
                }
            } else {
                for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                    add(components, new ModuleComponent(module), x, y, columnWidth, ROW);
                    y += ROW;
                }
            }

            x += columnWidth + GAP;
        }

        return components;
    }

    private void add(List<ExtendableComponent> components, ExtendableComponent component, float x, float y, float columnWidth, float rowHeight) {
        component.setSize(x, y, columnWidth, rowHeight);
        component.setFont(font);
        component.setTheme(Minotor.getThemeManager().getCurrentTheme());
        components.add(component);
    }
}
