package io.minotor.visual.clickgui.strife;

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
 * A centred panel: the categories as tabs down its left side, the selected category's modules (or
 * the themes) in the middle column and the settings of the module last right-clicked in the right
 * column. The selections are the CategoryStorage's category and the ModuleStorage's module; the
 * columns scroll together with the ScrollStorage's offset.
 */
public class StrifeClickGUI extends GuiScreen {

    private final FontRenderer font = Minotor.getFontManager().getFont("MuseoSansCyrl-Regular 18");
    private static final float WIDTH = 400F, TOP = 20F, TAB_WIDTH = 90F, TAB_HEIGHT = 22F, COLUMN = 145F, ROW = 15F;

    public StrifeClickGUI() {
        Minotor.getStorageManager().getScrollStorage().setScrollOffset(0F);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        ExtendableTheme theme = Minotor.getThemeManager().getCurrentTheme();
        BasicRenderUtil.rectangle(left(), TOP, WIDTH, height - 2 * TOP, 0xFF161616);

        ModuleCategory[] categories = ModuleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            CategoryComponent tab = new CategoryComponent(categories[i]);
            tab.setSize(left() + 5F, tabY(i), TAB_WIDTH, TAB_HEIGHT - 2F);
            tab.setFont(font);
            tab.setTheme(theme);
            tab.drawScreen(mouseX, mouseY);

            if (categories[i] == Minotor.getStorageManager().getCategoryStorage().getCurrentCategory())
                BasicRenderUtil.rectangle(left() + 5F, tabY(i), 3F, TAB_HEIGHT - 2F, theme.getGradient1());
        }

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
            if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, left() + 5F, tabY(i), TAB_WIDTH, TAB_HEIGHT - 2F)) {
                Minotor.getStorageManager().getCategoryStorage().setCurrentCategory(categories[i]);
                Minotor.getStorageManager().getScrollStorage().setScrollOffset(0F);
            }
        }

        // The row under the mouse gets the click last: the other setting rows end any typing when
        // clicked beside, which must not undo typing that this click starts.
        Row target = null;
        for (Row row : rows()) {
            if (row.component().hovered(mouseX, mouseY))
                target = row;
            else
                row.component().mouseClicked(mouseX, mouseY, mouseButton);
        }

        if (target != null) {
            // A right click on a module shows its settings in the right column.
            if (mouseButton == 1 && target.module() != null)
                Minotor.getStorageManager().getModuleStorage().setCurrentModule(target.module());
            else
                target.component().mouseClicked(mouseX, mouseY, mouseButton);
        }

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

    private float left() {
        return width / 2F - WIDTH / 2F;
    }

    private float tabY(int index) {
        return TOP + 5F + index * TAB_HEIGHT;
    }

    /**
     * The middle and right columns' rows that fit in the panel at the current scroll offset.
     */
    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        ModuleCategory category = Minotor.getStorageManager().getCategoryStorage().getCurrentCategory();
        float start = TOP + 5F - Minotor.getStorageManager().getScrollStorage().getScrollOffset();
        float moduleX = left() + TAB_WIDTH + 10F;

        float moduleY = start;
        if (category == ModuleCategory.THEME) {
            for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
                add(rows, new ThemeComponent(theme), null, moduleX, moduleY, ROW);
                moduleY += ROW;
            }
        } else {
            for (ExtendableModule module : Minotor.getModuleManager().getModulesByCategory(category)) {
                add(rows, new ModuleComponent(module), module, moduleX, moduleY, ROW);
                moduleY += ROW;
            }
        }

        ExtendableModule selected = Minotor.getStorageManager().getModuleStorage().getCurrentModule();
        if (selected != null && selected.getCategory() == category) {
            float settingY = start;
            for (ExtendableSetting setting : selected.getSettings()) {
                if (setting.getHidden().getAsBoolean())
                    continue;

                float rowHeight = setting instanceof NumberSetting ? ROW + 9F : ROW;
                add(rows, new SettingComponent(setting), null, moduleX + COLUMN + 5F, settingY, rowHeight);
                settingY += rowHeight;
            }
        }

        return rows;
    }

    /**
     * Rows scrolled out of the panel are left out, so they are neither drawn nor clicked.
     */
    private void add(List<Row> rows, ExtendableComponent component, ExtendableModule module, float x, float y, float rowHeight) {
        if (y < TOP + 5F || y + rowHeight > height - TOP - 5F)
            return;

        component.setSize(x, y, COLUMN, rowHeight);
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
