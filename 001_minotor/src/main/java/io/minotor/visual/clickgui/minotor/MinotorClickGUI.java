/*
 * Draws a click GUI with one 100-pixel-wide column per module category, and routes mouse and key
 * events to the components in those columns. Every handler rebuilds its CategoryComponent,
 * ThemeComponent and ModuleComponent objects from scratch and lays them out with the same
 * arithmetic. The positions a component receives in drawScreen therefore match those it receives
 * in mouseClicked, mouseReleased and keyTyped. Any change to the layout must be made in all four
 * methods. The THEME column lists the theme manager's themes instead of modules. Right-clicking a
 * module row opens MinotorSettingClickGUI for that module, with this screen as its parent.
 */
package io.minotor.visual.clickgui.minotor;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.module.impl.hud.ClickGUIModule;
import io.minotor.extendables.module.impl.hud.WatermarkModule;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.visual.clickgui.minotor.components.CategoryComponent;
import io.minotor.visual.clickgui.minotor.components.ModuleComponent;
import io.minotor.visual.clickgui.minotor.components.ThemeComponent;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

@SuppressWarnings("unused")
public class MinotorClickGUI extends GuiScreen {

    /**
     * Looked up from the module manager on the first drawScreen call and kept for later frames.
     */
    private ClickGUIModule clickGUIModule;

    public MinotorClickGUI() {

    }

    @Override
    public boolean doesGuiPauseGame() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    public void initGui() {
        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        ExtendableTheme currentTheme = Minotor.getThemeManager().getCurrentTheme();

        if (clickGUIModule == null)
            clickGUIModule = Minotor.getModuleManager().getByClass(ClickGUIModule.class);

        // Column x is 20 + categoryOffset + 4, with categoryOffset starting at 10 and growing by
        // 110. The first column is therefore at x=34 and the second at x=144, leaving 10 pixels
        // between 100-wide columns.
        float categoryOffset = 10f;
        for (ModuleCategory category : ModuleCategory.values()) {
            // Category headers all sit at y=5 and are 15 high.
            CategoryComponent component = new CategoryComponent(category.getName(), 20 + categoryOffset + 4f, 5,
                    100f, 15f, currentTheme, mc.fontRenderer);
            component.drawScreen(mouseX, mouseY);

            // The THEME column shows one row per theme from the theme manager, stacked 15 pixels
            // apart from y = 5 + 10 + 4 = 19.
            if (category == ModuleCategory.THEME) {
                float themeOffset = 10f;
                for (int i = 0; i < Minotor.getThemeManager().getThemes().size(); i++) {
                    ThemeComponent themeComponent = new ThemeComponent(Minotor.getThemeManager().getThemes().get(i),
                            20 + categoryOffset + 4f, 5 + themeOffset + 4f, 100f, 15f, mc.fontRenderer);
                    themeComponent.drawScreen(mouseX, mouseY);

                    themeOffset += 15f;
                }
            }

            // Module rows start at the same y=19 as theme rows, then continue at 34, 49, and so
            // on.
            float moduleOffset = 10f;
            for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                // Modules in the THEME category are never drawn as module rows, so the THEME
                // column holds only theme rows.
                if (module.getCategory() == ModuleCategory.THEME)
                    continue;

                ModuleComponent moduleComponent = new ModuleComponent(module, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f, 100f, 15f, currentTheme, mc.fontRenderer);
                moduleComponent.drawScreen(mouseX, mouseY);

                // The hover test uses the same rectangle that was just passed to the
                // ModuleComponent, so the description appears exactly while the cursor is over
                // that row.
                if (BasicRenderUtil.hovered(mouseX, mouseY, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f, 100f, 15f)) {
                    // The watermark module is fetched twice, and a missing one would fail here.
                    boolean watermarkShowsCoordinates = Minotor.getModuleManager().getByClass(WatermarkModule.class).isEnabled()
                            && Minotor.getModuleManager().getByClass(WatermarkModule.class).showCoordinates.isValue();
                    // The description is drawn at the bottom-left corner of the screen. With
                    // height 240 and FONT_HEIGHT 9 it lands at y=228. It moves to y=217 when the
                    // watermark module is enabled with showCoordinates set.
                    mc.fontRenderer.drawString(module.getDescription(), 5, watermarkShowsCoordinates ? height - mc.fontRenderer.FONT_HEIGHT - 14 : height - mc.fontRenderer.FONT_HEIGHT - 3, -1);
                }

                moduleOffset += 15f;
            }

            categoryOffset += 110f;
        }

        // Called after the columns so that GuiScreen's own buttons and labels draw on top.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Positions here must stay identical to drawScreen, or clicks would hit different rows
        // than the ones drawn.
        ExtendableTheme currentTheme = Minotor.getThemeManager().getCurrentTheme();

        float categoryOffset = 10f;
        for (ModuleCategory category : ModuleCategory.values()) {
            CategoryComponent component = new CategoryComponent(category.getName(), 20 + categoryOffset + 4f, 5,
                    100f, 15f, currentTheme, mc.fontRenderer);
            component.mouseClicked(mouseX, mouseY, mouseButton);

            if (category == ModuleCategory.THEME) {
                float themeOffset = 10f;
                for (int i = 0; i < Minotor.getThemeManager().getThemes().size(); i++) {
                    ThemeComponent themeComponent = new ThemeComponent(Minotor.getThemeManager().getThemes().get(i),
                            20 + categoryOffset + 4f, 5 + themeOffset + 4f, 100f, 15f, mc.fontRenderer);
                    themeComponent.mouseClicked(mouseX, mouseY, mouseButton);

                    themeOffset += 15f;
                }
            }

            float moduleOffset = 10f;
            for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                if (module.getCategory() == ModuleCategory.THEME)
                    continue;

                ModuleComponent moduleComponent = new ModuleComponent(module, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f, 100f, 15f, currentTheme, mc.fontRenderer);
                // The component receives the click before the right-click check below, so it sees
                // button 1 as well.
                moduleComponent.mouseClicked(mouseX, mouseY, mouseButton);

                // Button 1 is the right mouse button. The settings screen captures the theme that
                // is current at the moment of the click. Looping continues after the screen
                // switch, so the remaining components still receive this click.
                if (mouseButton == 1 && BasicRenderUtil.hovered(mouseX, mouseY, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f,
                        100f, 15f))
                    mc.displayGuiScreen(new MinotorSettingClickGUI(module, this, currentTheme));

                moduleOffset += 15f;
            }

            categoryOffset += 110f;
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        ExtendableTheme currentTheme = Minotor.getThemeManager().getCurrentTheme();

        float categoryOffset = 10f;
        for (ModuleCategory category : ModuleCategory.values()) {
            CategoryComponent component = new CategoryComponent(category.getName(), 20 + categoryOffset + 4f, 5,
                    100f, 15f, currentTheme, mc.fontRenderer);
            // Each component rebuilt here must receive the release at the same position used in
            // mouseClicked, so that press and release match.
            component.mouseReleased(mouseX, mouseY, state);

            if (category == ModuleCategory.THEME) {
                float themeOffset = 10f;
                for (int i = 0; i < Minotor.getThemeManager().getThemes().size(); i++) {
                    ThemeComponent themeComponent = new ThemeComponent(Minotor.getThemeManager().getThemes().get(i),
                            20 + categoryOffset + 4f, 5 + themeOffset + 4f, 100f, 15f, mc.fontRenderer);
                    themeComponent.mouseReleased(mouseX, mouseY, state);

                    themeOffset += 15f;
                }
            }

            float moduleOffset = 10f;
            for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                if (module.getCategory() == ModuleCategory.THEME)
                    continue;

                ModuleComponent moduleComponent = new ModuleComponent(module, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f, 100f, 15f, currentTheme, mc.fontRenderer);
                moduleComponent.mouseReleased(mouseX, mouseY, state);

                moduleOffset += 15f;
            }

            categoryOffset += 110f;
        }

        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        ExtendableTheme currentTheme = Minotor.getThemeManager().getCurrentTheme();

        float categoryOffset = 10f;
        for (ModuleCategory category : ModuleCategory.values()) {
            CategoryComponent component = new CategoryComponent(category.getName(), 20 + categoryOffset + 4f, 5,
                    100f, 15f, currentTheme, mc.fontRenderer);
            // Key events go to every category, theme and module component, whether or not the
            // cursor is over it.
            component.keyTyped(typedChar, keyCode);

            if (category == ModuleCategory.THEME) {
                float themeOffset = 10f;
                for (int i = 0; i < Minotor.getThemeManager().getThemes().size(); i++) {
                    ThemeComponent themeComponent = new ThemeComponent(Minotor.getThemeManager().getThemes().get(i),
                            20 + categoryOffset + 4f, 5 + themeOffset + 4f, 100f, 15f, mc.fontRenderer);
                    themeComponent.keyTyped(typedChar, keyCode);

                    themeOffset += 15f;
                }
            }

            float moduleOffset = 10f;
            for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                if (module.getCategory() == ModuleCategory.THEME)
                    continue;

                ModuleComponent moduleComponent = new ModuleComponent(module, 20 + categoryOffset + 4f,
                        5 + moduleOffset + 4f, 100f, 15f, currentTheme, mc.fontRenderer);
                moduleComponent.keyTyped(typedChar, keyCode);

                moduleOffset += 15f;
            }

            categoryOffset += 110f;
        }

        // GuiScreen's handling runs last. That handling includes closing this screen on Escape.
        super.keyTyped(typedChar, keyCode);
    }
}
