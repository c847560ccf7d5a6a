/*
 * Draws one setting row and turns mouse and key input into changes to that setting, branching on
 * the setting's concrete type. Drag and typing state is not held by the row but read from the
 * shared SettingStorage on every call. A press starts a drag or typing, drawScreen moves a dragged
 * number each frame, and a release, a click beside the row, Enter or Escape ends it. setFromMouse
 * is where a mouse x becomes a number value, both on the press and during the drag.
 */
package io.minotor.visual.clickgui.minotor.components;

import io.minotor.Minotor;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;
import io.minotor.extendables.theme.ExtendableTheme;
import io.minotor.storage.SettingStorage;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

/**
 * One setting row of MinotorSettingClickGUI. The setting being changed lives in the SettingStorage:
 * a text setting being typed into is stored with listening true, a number setting being dragged
 * with listening false. The font is only used for drawing, as the screen passes null until its
 * first frame.
 */
public class SettingComponent extends MinotorComponent {

    /**
     * Compared by identity with the storage's current setting, so any component built for the same
     * setting object picks up the drag or typing state.
     */
    private final ExtendableSetting setting;

    public SettingComponent(ExtendableSetting setting, float x, float y, float width, float height, ExtendableTheme theme, FontRenderer fontRenderer) {
        super(x, y, width, height, theme, fontRenderer);
        this.setting = setting;
    }

    public void drawScreen(int mouseX, int mouseY) {
        SettingStorage storage = Minotor.getStorageManager().getSettingStorage();
        int foreground = theme.getForeground().getRGB();
        BasicRenderUtil.rectangle(x, y, width, height, hovered(mouseX, mouseY) ? theme.getBackground().brighter() : theme.getBackground());

        if (setting instanceof BooleanSetting) {
            // The 7 by 7 box spans x + width - 11 to x + width - 4, keeping the same 4 pixel
            // margin on the right that the text keeps on the left.
            BasicRenderUtil.rectangle(x + width - 11, y + 4, 7, 7,
                    ((BooleanSetting) setting).isValue() ? theme.getGradient1() : theme.getButtonBackground());
            fontRenderer.drawString(setting.getName(), x + 4, y + 4, foreground);
        } else if (setting instanceof BlockSetting) {
            // "-" while the value is true, "+" otherwise, right-aligned by subtracting the
            // marker's own width.
            String marker = ((BlockSetting) setting).isValue() ? "-" : "+";

            fontRenderer.drawString(setting.getName(), x + 4, y + 4, foreground);
            fontRenderer.drawString(marker, x + width - 4 - fontRenderer.getStringWidth(marker), y + 4, foreground);
        } else if (setting instanceof ArraySetting) {
            fontRenderer.drawString(setting.getName() + ": " + ((ArraySetting) setting).getValue(), x + 4, y + 4, foreground);
        } else if (setting instanceof NumberSetting) {
            NumberSetting number = (NumberSetting) setting;

            // While this setting is being dragged, the value follows the mouse until the release.
            if (storage.getCurrentSetting() == setting && !storage.isListening())
                setFromMouse(mouseX);

            float min = number.getMin().floatValue();
            float max = number.getMax().floatValue();
            // Clamped to 0..1, so a value outside the range cannot draw past the track. For
            // example, min 1, max 20 and value 9 gives 8 / 19, about 0.42 of the track filled.
            float fraction = Math.min(Math.max((number.getValue().floatValue() - min) / (max - min), 0), 1);

            fontRenderer.drawString(setting.getName() + ": " + number.getValue(), x + 4, y + 4, foreground);
            BasicRenderUtil.rectangle(x + 4, y + 16, width - 8, 5, theme.getButtonBackground());
            // Drawn after the track so the filled part lies on top of it.
            BasicRenderUtil.rectangle(x + 4, y + 16, (width - 8) * fraction, 5, theme.getGradient1());
        } else if (setting instanceof TextSetting) {
            // Only the row being typed into gets the accent border and the trailing "_" cursor.
            boolean editing = storage.getCurrentSetting() == setting && storage.isListening();

            fontRenderer.drawString(setting.getName(), x + 4, y + 4, foreground);
            BasicRenderUtil.rectangle(x + 4, y + 13, width - 8, 10, false, editing ? theme.getGradient1() : theme.getButtonBackground());
            fontRenderer.drawString(((TextSetting) setting).getValue() + (editing ? "_" : ""), x + 6, y + 14, foreground);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        SettingStorage storage = Minotor.getStorageManager().getSettingStorage();

        // A click elsewhere ends typing into this setting.
        if (!hovered(mouseX, mouseY)) {
            // Only this row's own setting is released; typing or a drag on another row is left
            // alone.
            if (storage.getCurrentSetting() == setting)
                storage.setCurrentSetting(null, false);
            return;
        }

        // The left button acts according to the type, the right button only steps an array setting
        // backward, and other buttons do nothing.
        if (mouseButton == 0) {
            if (setting instanceof BooleanSetting)
                ((BooleanSetting) setting).toggle();
            else if (setting instanceof BlockSetting)
                ((BlockSetting) setting).toggle();
            else if (setting instanceof ArraySetting)
                ((ArraySetting) setting).forward();
            else if (setting instanceof NumberSetting) {
                // Storing the setting with listening false marks a drag. The value jumps to the
                // click at once, and drawScreen keeps it following the mouse until mouseReleased.
                storage.setCurrentSetting(setting, false);
                setFromMouse(mouseX);
            } else if (setting instanceof TextSetting) {
                // Typing and key bind capture exclude each other.
                storage.setCurrentSetting(setting, true);
                // Clears any module waiting for a key bind, so the keys typed here are not also
                // taken as a bind.
                Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
            }
        } else if (mouseButton == 1 && setting instanceof ArraySetting) {
            ((ArraySetting) setting).backward();
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        SettingStorage storage = Minotor.getStorageManager().getSettingStorage();

        // A release ends only a drag of this setting; typing (listening true) outlives the release
        // of the click that started it.
        if (storage.getCurrentSetting() == setting && !storage.isListening())
            storage.setCurrentSetting(null, false);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        SettingStorage storage = Minotor.getStorageManager().getSettingStorage();

        // Keys go only to the row being typed into. The cast below holds because only the
        // TextSetting branch stores a setting with listening true.
        if (storage.getCurrentSetting() != setting || !storage.isListening())
            return;

        TextSetting text = (TextSetting) setting;
        String value = text.getValue();

        // Enter and Escape both just stop typing; the text already holds every key typed so far.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_ESCAPE)
            storage.setCurrentSetting(null, false);
        else if (keyCode == Keyboard.KEY_BACK) {
            // Backspace on an empty value does nothing, where substring(0, -1) would throw.
            if (!value.isEmpty())
                text.setValue(value.substring(0, value.length() - 1));
        } else if (!Character.isISOControl(typedChar))
            text.setValue(value + typedChar);
    }

    /**
     * Maps the mouse's place on the slider track onto the setting's range; the setting rounds it to
     * its decimal places.
     */
    private void setFromMouse(int mouseX) {
        NumberSetting number = (NumberSetting) setting;
        double min = number.getMin().doubleValue();
        double max = number.getMax().doubleValue();
        // The track starts 4 pixels in and is width - 8 long. With x 100 and width 148, mouseX 174
        // gives (174 - 104) / 140 = 0.5. Clamping makes a drag past either end give exactly min or
        // max.
        double fraction = Math.min(Math.max((mouseX - (x + 4)) / (width - 8), 0), 1);

        number.setValue(min + (max - min) * fraction);
    }
}
