// Stand-in of the game's screen base: plain own code, not Mojang's.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    protected Minecraft mc;
    public int width;
    public int height;
    protected FontRenderer fontRendererObj;
    protected List<GuiButton> buttonList = new ArrayList<>();
    protected GuiButton selectedButton;
    protected int updateCounter;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRendererObj = mc.fontRenderer;
        this.width = width;
        this.height = height;
        initGui();
    }

    public void initGui() {
        buttonList.clear();
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : buttonList) {
            button.drawButton(mc, mouseX, mouseY);
        }
    }

    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    /**
     * A click only records selectedButton here; the game's screen also plays the click sound and
     * calls actionPerformed, which this stub lacks.
     */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        selectedButton = null;
        if (mouseButton != 0) return;
        for (GuiButton button : buttonList) {
            if (button.isMouseOver(mouseX, mouseY)) selectedButton = button;
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        selectedButton = null;
    }

    public void handleMouseInput() throws IOException {
        int button = Mouse.getEventButton();
        if (button < 0) return;
        int mouseX = Mouse.getEventX() * width / mc.displayWidth;
        int mouseY = height - Mouse.getEventY() * height / mc.displayHeight - 1;
        dispatchMouseButton(mouseX, mouseY, button, Mouse.getEventButtonState());
    }

    public void dispatchMouseButton(int mouseX, int mouseY, int mouseButton, boolean down) throws IOException {
        if (down) {
            mouseClicked(mouseX, mouseY, mouseButton);
        } else {
            mouseReleased(mouseX, mouseY, mouseButton);
        }
    }

    public void dispatchKeyTyped(char typedChar, int keyCode) throws IOException {
        keyTyped(typedChar, keyCode);
    }

    public void updateScreen() {
        updateCounter++;
    }

    /**
     * Turning off key repeat here applies to every screen, whereas the game's base onGuiClosed is
     * empty.
     */
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    public void drawDefaultBackground() {
        drawRect(0, 0, width, height, mc.theWorld != null ? 0xC0101010 : 0xFF202020);
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
