// Stand-in of the game's chest screen: plain own code, not Mojang's. It shows the player's open container.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

public class GuiChest extends GuiScreen {
    private final IInventory lowerChestInventory;
    private final int xSize = 176;
    private final int ySize;
    private int guiLeft;
    private int guiTop;

    /**
     * The upper inventory is ignored and slots come from the player's open container, whereas the
     * game's GuiChest builds a ContainerChest from both inventories.
     */
    public GuiChest(IInventory upperChestInventory, IInventory lowerChestInventory) {
        this.lowerChestInventory = lowerChestInventory;
        this.ySize = 114 + lowerChestInventory.getSizeInventory() / 9 * 18;
    }

    @Override
    public void initGui() {
        super.initGui();
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawRect(guiLeft, guiTop, guiLeft + xSize, guiTop + ySize, 0xFFC6C6C6);
        fontRendererObj.drawString(lowerChestInventory.getName(), guiLeft + 8, guiTop + 6, 0x404040);

        for (Slot slot : getContainer().inventorySlots) {
            int x = guiLeft + slot.xDisplayPosition;
            int y = guiTop + slot.yDisplayPosition;
            boolean hovered = mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17;
            drawRect(x, y, x + 16, y + 16, hovered ? 0xFFA0A0A0 : 0xFF8B8B8B);
            ItemStack stack = slot.getStack();
            if (stack != null) {
                drawRect(x + 2, y + 2, x + 14, y + 14, 0xFF3F76E4);
                fontRendererObj.drawStringWithShadow(String.valueOf(stack.stackSize), x + 17 - fontRendererObj.getStringWidth(String.valueOf(stack.stackSize)), y + 9, 0xFFFFFF);
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        Slot slot = getSlotAt(mouseX, mouseY);
        if (slot != null) {
            // Each click on a slot is sent at once as a plain or shift click; the game's container
            // screen also handles dragging, double clicks and number keys.
            mc.playerController.windowClick(getContainer().windowId, slot.slotNumber, mouseButton, isShiftKeyDown() ? 1 : 0, mc.thePlayer);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == mc.gameSettings.keyBindInventory.getKeyCode()) {
            mc.thePlayer.closeScreen();
        }
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    public Slot getSlotAt(int mouseX, int mouseY) {
        for (Slot slot : getContainer().inventorySlots) {
            int x = guiLeft + slot.xDisplayPosition;
            int y = guiTop + slot.yDisplayPosition;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) return slot;
        }
        return null;
    }

    private Container getContainer() {
        return mc.thePlayer.openContainer;
    }
}
