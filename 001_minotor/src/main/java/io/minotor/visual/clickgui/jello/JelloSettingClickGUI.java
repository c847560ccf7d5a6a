package io.minotor.visual.clickgui.jello;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.storage.SettingStorage;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;
import io.minotor.visual.clickgui.ketamine.components.impl.SettingComponent;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The settings of one module in a centred column under a header with its name. Escape returns to
 * the parent screen; the wheel scrolls the column with the ScrollStorage's offset.
 */
public class JelloSettingClickGUI extends GuiScreen {

    private final FontRenderer font = Minotor.getFontManager().getFont("Roboto-Regular 18");
    private static final float TOP = 20F, WIDTH = 140F, HEADER = 25F, ROW = 15F;

    private final JelloClickGUI parent;
    private final ExtendableModule module;

    public JelloSettingClickGUI(JelloClickGUI parent, ExtendableModule module) {
        this.parent = parent;
        this.module = module;
        Minotor.getStorageManager().getScrollStorage().setScrollOffset(0F);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        BasicRenderUtil.rectangle(left(), TOP, WIDTH, HEADER, new Color(231, 232, 231));
        font.drawString(module.getName(), left() + 7, TOP + 7, new Color(120, 120, 120));

        for (SettingComponent component : components())
            component.drawScreen(mouseX, mouseY);

        Minotor.getStorageManager().getScrollStorage().scroll(Mouse.getDWheel());
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        SettingComponent target = ExtendableComponent.clickAllButHovered(components(), mouseX, mouseY, mouseButton);
        if (target != null)
            target.mouseClicked(mouseX, mouseY, mouseButton);

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        SettingStorage settingStorage = Minotor.getStorageManager().getSettingStorage();

        // Escape ends any typing and goes back to the module list instead of closing.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            settingStorage.setCurrentSetting(null, false);
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
            mc.displayGuiScreen(parent);
            return;
        }

        // The component types into the storage's current setting, not its own row, so it gets the
        // key once.
        if (settingStorage.isListening() && settingStorage.getCurrentSetting() != null)
            new SettingComponent(settingStorage.getCurrentSetting()).keyTyped(typedChar, keyCode);

        super.keyTyped(typedChar, keyCode);
    }

    private float left() {
        return width / 2F - WIDTH / 2F;
    }

    /**
     * The visible settings' rows that fit under the header at the current scroll offset.
     */
    private List<SettingComponent> components() {
        List<SettingComponent> components = new ArrayList<>();
        float y = TOP + HEADER - Minotor.getStorageManager().getScrollStorage().getScrollOffset();

        for (ExtendableSetting setting : module.getSettings()) {
            if (setting.getHidden().getAsBoolean())
                continue;

            float rowHeight = setting instanceof NumberSetting ? ROW + 9F : ROW;

            // Rows scrolled out of the column are left out, so they are neither drawn nor clicked.
            if (y >= TOP + HEADER && y + rowHeight <= height - 5F) {
                SettingComponent component = new SettingComponent(setting);
                component.setSize(left(), y, WIDTH, rowHeight);
                component.setFont(font);
                component.setTheme(Minotor.getThemeManager().getCurrentTheme());
                components.add(component);
            }

            y += rowHeight;
        }

        return components;
    }
}
