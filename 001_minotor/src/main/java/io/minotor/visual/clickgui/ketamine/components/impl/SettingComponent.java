/*
 * Renders one settings row and edits the bound setting according to its concrete type, checked in
 * a fixed instanceof order: boolean, block, array, number, text. Number settings are dragged
 * directly inside drawScreen while the left button is held, so they update on every draw. The
 * other types change only on clicks or keys. Text editing is a small state machine in the global
 * setting storage. A left click on a text row makes it current, keyTyped appends or deletes
 * characters while it stays current, and Return, Escape or a click outside the row clears it.
 */
package io.minotor.visual.clickgui.ketamine.components.impl;

import io.minotor.Minotor;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.rect.RectUtil;
import io.minotor.utilities.system.math.MathUtil;
import io.minotor.visual.clickgui.ketamine.components.ExtendableComponent;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class SettingComponent extends ExtendableComponent {

    /**
     * The setting this row shows and edits; its runtime type decides both the drawing and the
     * input handling.
     */
    private final ExtendableSetting extendableSetting;

    /**
     * @param extendableSetting ExtendableSetting to get it managed
     */
    public SettingComponent(ExtendableSetting extendableSetting) {
        this.extendableSetting = extendableSetting;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());
        RectUtil.drawGradientRectV(getX(), getY(), getWidth(), getHeight(), hovered ? 0xFF282828 : 0xFF252525, hovered ? 0xFF232323 : 0xFF1E1E1E);

        if (extendableSetting instanceof BooleanSetting) {
            // Minecraft formatting codes make true render green and false red inside an otherwise
            // white string.
            final String value = ((BooleanSetting) extendableSetting).isValue() ? "§atrue" : "§cfalse";

            getFont().drawString(extendableSetting.getName() + ": " + value, getX() + 2, getY() + 3.5F, 0xFFFFFFFF);
        } else if (extendableSetting instanceof BlockSetting) {
            // A block setting's boolean value is shown as the same "+"/"-" marker used for
            // expandable modules.
            final boolean expanded = ((BlockSetting) extendableSetting).isValue();

            getFont().drawString(extendableSetting.getName(), getX() + 2, getY() + 3.5F, 0xFFFFFFFF);
            getFont().drawString(expanded ? "-" : "+", (getX() + getWidth()) - getFont().getWidth(expanded ? "-" : "+") - 2, getY() + 3.5F, 0xFFFFFFFF);
        } else if (extendableSetting instanceof ArraySetting) {
            final String value = ((ArraySetting) extendableSetting).getValue();

            getFont().drawString(extendableSetting.getName() + ": " + value, getX() + 2, getY() + 3.5F, 0xFFFFFFFF);
        } else if (extendableSetting instanceof NumberSetting) {
            final float value = ((NumberSetting) extendableSetting).getValue().floatValue();
            final float min = ((NumberSetting) extendableSetting).getMin().floatValue();
            final float max = ((NumberSetting) extendableSetting).getMax().floatValue();
            // The filled fraction of the range is clamped to 0..1 and scaled to the track, which
            // is 4 pixels narrower than the row. For value 5 in 0..10 on a 104 wide row, it is 0.5
            // * 100 = 50 pixels.
            final float fillWidth = Math.min(Math.max((value - min) / (max - min), 0), 1) * (getWidth() - 4);

            // slider track and its filled part
            BasicRenderUtil.rectangle(getX() + 2, getY() + 15, getWidth() - 4, getHeight() - 18, 0xFF1E1E1E);
            RectUtil.drawGradientRectH(getX() + 2, getY() + 15, fillWidth, getHeight() - 18, getTheme().getGradient1().getRGB(), getTheme().getGradient2().getRGB());

            getFont().drawString(extendableSetting.getName() + ": " + value, getX() + 2, getY() + 3.5F, 0xFFFFFFFF);

            // The button is polled on each draw rather than on click, so holding it and moving
            // across the row keeps updating the value.
            if (hovered && Mouse.isButtonDown(0)) {
                final double fraction = (mouseX - (getX() + 2)) / (getWidth() - 4);
                double result = (min + (max - min) * fraction);
                final int decimal = ((NumberSetting) extendableSetting).getDecimalPoints();
                // Rounding comes before clamping, so the rounded result still cannot land outside
                // min..max.
                result = MathUtil.round(result, decimal);
                result = Math.min(Math.max(result, min), max);

                ((NumberSetting) extendableSetting).setValue(result);
            }

        } else if (extendableSetting instanceof TextSetting) {
            final String value = ((TextSetting) extendableSetting).getValue();

            // The trailing underscore acts as a caret. It depends only on whether the setting
            // storage is listening, not on which setting is current.
            getFont().drawString(extendableSetting.getName() + ": " + value + (Minotor.getStorageManager().getSettingStorage().isListening() ? "_" : ""), getX() + 2, getY() + 3.5F, 0xFFFFFFFF);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, getX(), getY(), getWidth(), getHeight());

        // A click outside this row ends editing this setting.
        if (hovered) {
            switch (mouseButton) {
                case 0:
                    if (extendableSetting instanceof BooleanSetting)
                        ((BooleanSetting) extendableSetting).toggle();
                    else if (extendableSetting instanceof BlockSetting)
                        ((BlockSetting) extendableSetting).toggle();
                    else if (extendableSetting instanceof ArraySetting)
                        ((ArraySetting) extendableSetting).forward();
                    else if (extendableSetting instanceof TextSetting) {
                        // Text editing begins here and any pending module key-bind capture is
                        // cancelled, so the next keys go into this text instead of becoming a
                        // bind.
                        Minotor.getStorageManager().getSettingStorage().setCurrentSetting(extendableSetting, true);
                        Minotor.getStorageManager().getListeningStorage().setCurrentModule(null, false);
                    }

                    break;
                case 1:
                    if (extendableSetting instanceof ArraySetting)
                        ((ArraySetting) extendableSetting).backward();

                    break;
            }
        } else if (Minotor.getStorageManager().getSettingStorage().getCurrentSetting() == extendableSetting)
            Minotor.getStorageManager().getSettingStorage().setCurrentSetting(null, false);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        // Escape closes the whole screen and ends text editing; a waiting key bind is left to the
        // module row, which clears it. It returns before the key can reach text editing.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            Minecraft.getMinecraft().displayGuiScreen(null);
            Minotor.getStorageManager().getSettingStorage().setCurrentSetting(null, false);
            return;
        }

        if (Minotor.getStorageManager().getSettingStorage().isListening() && Minotor.getStorageManager().getSettingStorage().getCurrentSetting() == extendableSetting) {

            // Control characters such as Tab are dropped, except Return and Backspace, which are
            // handled below.
            if (Character.isISOControl(typedChar) && keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_BACK)
                return;

            // The cast assumes the current setting is a TextSetting; in this file a setting is
            // only made current from the TextSetting branch of mouseClicked.
            TextSetting currentSetting = ((TextSetting) Minotor.getStorageManager().getSettingStorage().getCurrentSetting());

            // Return finishes editing and keeps the typed text as the value.
            if (keyCode == Keyboard.KEY_RETURN)
                Minotor.getStorageManager().getSettingStorage().setCurrentSetting(null, false);

            else if (keyCode == Keyboard.KEY_BACK) {
                String value = currentSetting.getValue();

                // The empty check stops substring(0, -1) from throwing when the value is empty.
                if (!value.isEmpty())
                    currentSetting.setValue(value.substring(0, value.length() - 1));
            } else {
                String value = currentSetting.getValue();

                // Any other accepted character is appended. There is no cursor, so edits only
                // happen at the end of the text.
                currentSetting.setValue(value + typedChar);
            }
        }
    }
}
