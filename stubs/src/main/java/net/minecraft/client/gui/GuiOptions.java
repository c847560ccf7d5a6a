// Stand-in of the game's options screen: plain own code, not Mojang's.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Keyboard;

public class GuiOptions extends GuiScreen {
    private final GuiScreen parentScreen;
    private GuiButton doneButton;

    /**
     * The settings argument is ignored, and the screen offers only Done, unlike the game's options
     * screen with its many setting buttons.
     */
    public GuiOptions(GuiScreen parentScreen, GameSettings gameSettings) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        super.initGui();
        doneButton = new GuiButton(200, width / 2 - 100, height - 30, 200, 20, "Done");
        buttonList.add(doneButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        fontRendererObj.drawStringWithShadow("Options", (width - fontRendererObj.getStringWidth("Options")) / 2.0F, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) mc.displayGuiScreen(parentScreen);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (selectedButton == doneButton) mc.displayGuiScreen(parentScreen);
    }
}
