// Stand-in of the game's chat input screen: plain own code, not Mojang's.
package net.minecraft.client.gui;

import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableRenderModule;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen {
    private String inputText;

    public GuiChat() {
        this("");
    }

    public GuiChat(String defaultText) {
        this.inputText = defaultText;
    }

    @Override
    public void initGui() {
        super.initGui();
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Only escape, enter, backspace and typed characters are handled; the game's chat also has
        // sent-message history, tab completion and cursor movement.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            // The message goes straight to the player, so it is not recorded in the sent history
            // the way the game's chat does.
            String message = inputText.trim();
            if (!message.isEmpty()) mc.thePlayer.sendChatMessage(message);
            mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            if (!inputText.isEmpty()) inputText = inputText.substring(0, inputText.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && inputText.length() < 100) {
            inputText += typedChar;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
        String cursor = updateCounter / 6 % 2 == 0 ? "_" : "";
        fontRendererObj.drawStringWithShadow(inputText + cursor, 4, height - 12, 0xE0E0E0);

        if (Minotor.getModuleManager() != null) {
            for (ExtendableRenderModule module : Minotor.getModuleManager().getRenderModules()) {
                if (module.isEnabled()) module.onChatRender(mouseX, mouseY, partialTicks);
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
