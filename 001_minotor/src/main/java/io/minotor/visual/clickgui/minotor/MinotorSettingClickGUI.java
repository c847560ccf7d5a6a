/*
 * Shows a settings screen for one module: a keybind button at the top centre and the module's
 * visible settings stacked beneath it. Each handler rebuilds a SettingComponent per setting with
 * the same layout, so drawScreen, mouseClicked, mouseReleased and keyTyped agree on where each
 * setting sits. Key binding works through the storage manager's listening storage. A left click on
 * the keybind button marks the module as listening. The next key typed while listening is bound to
 * the module, or clears the bind, and listening then stops. Escape returns to the screen given as
 * parentGUI.
 */
package io.minotor.visual.clickgui.minotor;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.impl.hud.ClickGUIModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.visual.clickgui.minotor.components.SettingComponent;

import java.io.IOException;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class MinotorSettingClickGUI extends GuiScreen {

    // The module whose settings and keybind this screen edits.
    private final ExtendableModule parent;
    // The screen shown again when Escape is pressed.
    private final GuiScreen parentGUI;
    // The theme fixed when the screen is opened. It is used for the button background and the
    // setting components. The keybind text instead reads the theme manager's current theme every
    // frame.
    private final ExtendableTheme currentTheme;
    // Assigned only in drawScreen. The other handlers pass whatever the latest draw stored.
    private FontRenderer fontRenderer;

    public MinotorSettingClickGUI(ExtendableModule parent, GuiScreen parentGUI, ExtendableTheme currentTheme) {
        this.parent = parent;
        this.parentGUI = parentGUI;
        this.currentTheme = currentTheme;
    }

    private ClickGUIModule clickGUIModule;

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (clickGUIModule == null)
            clickGUIModule = Minotor.getModuleManager().getByClass(ClickGUIModule.class);

        fontRenderer = mc.fontRenderer;

        // Centres the 140-pixel-wide panel: with width 320, x = 160 - 70 = 90.
        float x = width / 2f - 70;
        float y = 7;
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, x, y, 140f, 15f);

        // The button background is brightened once while the cursor is over it, and twice while
        // left button 0 is also held down.
        BasicRenderUtil.rectangle(x, y, 140, 15, true,
                hovered
                        ? Mouse.isButtonDown(0) ? currentTheme.getButtonBackground().brighter().brighter()
                        : currentTheme.getButtonBackground().brighter()
                        : currentTheme.getButtonBackground());

        // While the listening storage is listening, the key name and label give way to a centred
        // "Listening..." prompt.
        if (!Minotor.getStorageManager().getListeningStorage().isListening()) {
            // The key name is right-aligned with a 4-pixel margin inside the 140-pixel button.
            fontRenderer.drawString(Keyboard.getKeyName(parent.getKey()),
                    x + 140 - fontRenderer.getStringWidth(Keyboard.getKeyName(parent.getKey())) - 4,
                    y + 4,
                    Minotor.getThemeManager().getCurrentTheme().getForeground().getRGB());

            fontRenderer.drawString("Keybind: ", x + 2, y + 4,
                    Minotor.getThemeManager().getCurrentTheme().getForeground().getRGB());
        } else {
            // Centring: with a text width of 60, x = x + 2 + (140 - 60) / 2 = x + 42.
            fontRenderer.drawString("Listening...",
                    x + 2 + (140 - fontRenderer.getStringWidth("Listening...")) / 2f, y + 4,
                    Minotor.getThemeManager().getCurrentTheme().getForeground().getRGB());
        }

        // Settings begin at y + 5 + 10 = 22, just under the 15-high keybind button that ends at
        // y=22.
        float settingOffset = 10f;
        for (ExtendableSetting setting : parent.getSettings()) {
            // Hidden settings are skipped without advancing settingOffset, so visible settings
            // close up the gap.
            if (setting.getHidden().getAsBoolean())
                continue;

            // Number and text settings get 25-pixel rows and every other setting gets 15. The same
            // choice is repeated when advancing settingOffset, so the two must change together.
            SettingComponent settingComponent = new SettingComponent(setting, x, y + 5 + settingOffset, 140f,
                    setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f,
                    currentTheme, fontRenderer);
            settingComponent.drawScreen(mouseX, mouseY);

            settingOffset += setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f;
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        float x = width / 2f - 70;
        float y = 7;
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, x, y, 140f, 15f);

        // Only button 0, the left button, starts listening. Starting also clears any selected
        // setting in the setting storage.
        if (hovered && mouseButton == 0) {
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(parent, true);
            Minotor.getStorageManager().getSettingStorage().setCurrentSetting(null, false);
        }

        float settingOffset = 10f;
        for (ExtendableSetting setting : parent.getSettings()) {
            if (setting.getHidden().getAsBoolean())
                continue;

            SettingComponent settingComponent = new SettingComponent(setting, x, y + 5 + settingOffset, 140f,
                    setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f,
                    currentTheme, fontRenderer);
            settingComponent.mouseClicked(mouseX, mouseY, mouseButton);

            settingOffset += setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f;
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        float x = width / 2f - 70;
        float y = 7;
        // No keybind button is handled here, only the setting rows, at the same positions as in
        // drawScreen.
        float settingOffset = 10f;
        for (ExtendableSetting setting : parent.getSettings()) {
            if (setting.getHidden().getAsBoolean())
                continue;

            SettingComponent settingComponent = new SettingComponent(setting, x, y + 5 + settingOffset, 140f,
                    setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f,
                    currentTheme, fontRenderer);
            settingComponent.mouseReleased(mouseX, mouseY, state);

            settingOffset += setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f;
        }

        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        float x = width / 2f - 70;
        float y = 7;
        float settingOffset = 10f;
        for (ExtendableSetting setting : parent.getSettings()) {
            if (setting.getHidden().getAsBoolean())
                continue;

            SettingComponent settingComponent = new SettingComponent(setting, x, y + 5 + settingOffset, 140f,
                    setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f,
                    currentTheme, fontRenderer);

            // Setting components see the key before the keybind logic below runs.
            settingComponent.keyTyped(typedChar, keyCode);

            settingOffset += setting instanceof NumberSetting || setting instanceof TextSetting ? 25f : 15f;
        }

        // Binding needs both the listening flag and a current module. A key that binds also ends
        // listening, so only one key is captured per click.
        if (Minotor.getStorageManager().getListeningStorage().isListening()
                && Minotor.getStorageManager().getListeningStorage().getCurrentModule() != null) {
            // Space and Escape store 0 instead of binding, which clears the bind.
            if (keyCode != Keyboard.KEY_SPACE && keyCode != Keyboard.KEY_ESCAPE) {
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(keyCode);
            } else {
                Minotor.getStorageManager().getListeningStorage().getCurrentModule().setKey(0);
            }

            // Listening is cleared after every captured key, including Space and Escape.
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
        }

        // Escape goes back to the parent screen and clears both setting and listening state.
        // Returning here skips GuiScreen's Escape handling, which would close to the game instead.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(parentGUI);
            Minotor.getStorageManager().getSettingStorage().setCurrentSetting(null, false);
            Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
            // Because binding runs first, Escape pressed while listening both clears the bind and
            // leaves this screen.
            return;
        }

        super.keyTyped(typedChar, keyCode);
    }
}
