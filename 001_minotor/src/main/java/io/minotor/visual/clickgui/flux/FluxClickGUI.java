package io.minotor.visual.clickgui.flux;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.storage.ListeningStorage;
import io.minotor.storage.SettingStorage;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.visual.clickgui.jello.components.impl.CategoryComponent;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.ModuleComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.SettingComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.ThemeComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

/**
 * The categories as a bar of tabs across the top, and below it one list: the selected category's
 * modules, each followed by its settings while expanded (right click), or the themes. The selected
 * category is the CategoryStorage's; the list scrolls with the ScrollStorage's offset.
 */
public class FluxClickGUI extends GuiScreen {

    private final FontRenderer font = Minotor.getFontManager().getFont("Roboto-Regular 18");
    private static final float TOP = 10F, TAB_WIDTH = 70F, TAB_HEIGHT = 22F, LIST_WIDTH = 180F, INDENT = 6F, ROW = 15F;

    public FluxClickGUI() {
        Minotor.getStorageManager().getScrollStorage().setScrollOffset(0F);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        ExtendableTheme theme = Minotor.getThemeManager().getCurrentTheme();

        ModuleCategory[] categories = ModuleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            CategoryComponent tab = new CategoryComponent(categories[i]);
            tab.setSize(tabX(i), TOP, TAB_WIDTH - 2F, TAB_HEIGHT);
            tab.setFont(font);
            tab.setTheme(theme);
            tab.drawScreen(mouseX, mouseY);

            if (categories[i] == Minotor.getStorageManager().getCategoryStorage().getCurrentCategory())
                BasicRenderUtil.rectangle(tabX(i), TOP + TAB_HEIGHT - 2F, TAB_WIDTH - 2F, 2F, theme.getGradient1());
        }

        BasicRenderUtil.rectangle(listX() - 4F, listTop() - 4F, LIST_WIDTH + 8F, listBottom() - listTop() + 8F, 0xFF161616);

        for (Row row : rows()) {
            row.component().drawScreen(mouseX, mouseY);

            if (row.module() != null && row.component().hovered(mouseX, mouseY))
                font.drawString(row.module().getDescription(), 5F, height - font.getHeight() - 3F, -1);
        }

        Minotor.getStorageManager().getScrollStorage().scroll(Mouse.getDWheel());
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        ModuleCategory[] categories = ModuleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, tabX(i), TOP, TAB_WIDTH - 2F, TAB_HEIGHT)) {
                Minotor.getStorageManager().getCategoryStorage().setCurrentCategory(categories[i]);
                Minotor.getStorageManager().getScrollStorage().setScrollOffset(0F);
            }
        }

        ExtendableComponent target = ExtendableComponent.clickAllButHovered(rows().stream().map(Row::component).toList(), mouseX, mouseY, mouseButton);
        if (target != null)
            target.mouseClicked(mouseX, mouseY, mouseButton);

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Both components act on the storages' setting being typed into and module waiting for a
        // key, not on their own row, so each gets the key once.
        SettingStorage settingStorage = Minotor.getStorageManager().getSettingStorage();
        if (settingStorage.isListening() && settingStorage.getCurrentSetting() != null)
            new SettingComponent(settingStorage.getCurrentSetting()).keyTyped(typedChar, keyCode);

        ListeningStorage listeningStorage = Minotor.getStorageManager().getListeningStorage();
        if (listeningStorage.isListening() && listeningStorage.getCurrentModule() != null)
            new ModuleComponent(listeningStorage.getCurrentModule()).keyTyped(typedChar, keyCode);

        super.keyTyped(typedChar, keyCode);
    }

    private float tabX(int index) {
        return width / 2F - ModuleCategory.values().length * TAB_WIDTH / 2F + index * TAB_WIDTH;
    }

    private float listX() {
        return width / 2F - LIST_WIDTH / 2F;
    }

    private float listTop() {
        return TOP + TAB_HEIGHT + 10F;
    }

    private float listBottom() {
        return height - 20F;
    }

    /**
     * The list's rows that fit between the bar and the bottom at the current scroll offset.
     */
    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        ModuleCategory category = Minotor.getStorageManager().getCategoryStorage().getCurrentCategory();
        float y = listTop() - Minotor.getStorageManager().getScrollStorage().getScrollOffset();

        if (category == ModuleCategory.THEME) {
            for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
                add(rows, new ThemeComponent(theme), null, listX(), y, LIST_WIDTH, ROW);
                y += ROW;
            }
            return rows;
        }

        for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
            add(rows, new ModuleComponent(module), module, listX(), y, LIST_WIDTH, ROW);
            y += ROW;

            if (!module.isExpanded())
                continue;

            for (ExtendableSetting setting : module.getSettings()) {
                if (setting.getHidden().getAsBoolean())
                    continue;

                float rowHeight = setting instanceof NumberSetting ? ROW + 9F : ROW;
                add(rows, new SettingComponent(setting), null, listX() + INDENT, y, LIST_WIDTH - INDENT, rowHeight);
                y += rowHeight;
            }
        }

        return rows;
    }

    /**
     * Rows scrolled out of the list are left out, so they are neither drawn nor clicked.
     */
    private void add(List<Row> rows, ExtendableComponent component, ExtendableModule module, float x, float y, float rowWidth, float rowHeight) {
        if (y < listTop() || y + rowHeight > listBottom())
            return;

        component.setSize(x, y, rowWidth, rowHeight);
        component.setFont(font);
        component.setTheme(Minotor.getThemeManager().getCurrentTheme());
        rows.add(new Row(component, module));
    }

    /**
     * A laid-out component and the module it shows (null for theme and setting rows).
     */
    private record Row(ExtendableComponent component, ExtendableModule module) {
    }
}
