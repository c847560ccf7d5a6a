// Stand-in of the game's button: plain own code, not Mojang's.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;

    /**
     * The id is dropped here, while the game's button keeps it in its id field.
     */
    public GuiButton(int id, int x, int y, int width, int height, String displayString) {
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = displayString;
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height, isMouseOver(mouseX, mouseY) ? 0xFF6A6A6A : 0xFF3C3C3C);
        mc.fontRenderer.drawStringWithShadow(displayString,
                xPosition + (width - mc.fontRenderer.getStringWidth(displayString)) / 2.0F,
                yPosition + (height - 8) / 2.0F, 0xFFFFFF);
    }
}
