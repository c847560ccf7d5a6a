// Stand-in of the game's in-game overlay: plain own code, not Mojang's.
package net.minecraft.client.gui;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.DebugOverlayEvent;
import io.minotor.extendables.event.impl.render.overlay.Render2DEvent;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    public String lastDebugLine;
    private final Minecraft mc;
    private final GuiNewChat persistantChatGUI;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.persistantChatGUI = new GuiNewChat(mc);
    }

    /**
     * Draws only a crosshair, a hotbar outline, chat and one debug line, where the game's overlay
     * also draws health, items, scoreboard and the full debug screen.
     */
    public void renderGameOverlay(float partialTicks) {
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        int width = scaledResolution.getScaledWidth();
        int height = scaledResolution.getScaledHeight();

        drawRect(width / 2 - 4, height / 2, width / 2 + 5, height / 2 + 1, 0xC0FFFFFF);
        drawRect(width / 2, height / 2 - 4, width / 2 + 1, height / 2 + 5, 0xC0FFFFFF);
        if (mc.thePlayer != null) drawHotbar(width, height);
        persistantChatGUI.drawChat(height);

        if (mc.gameSettings.showDebugInfo) {
            DebugOverlayEvent debugOverlayEvent = new DebugOverlayEvent("Minecraft", "1.8.9");
            Minotor.getEventManager().call(debugOverlayEvent);
            lastDebugLine = debugOverlayEvent.getName() + " " + debugOverlayEvent.getVersion();
            mc.fontRenderer.drawStringWithShadow(lastDebugLine, 2, 2, 0xE0E0E0);
        }

        Minotor.getEventManager().call(new Render2DEvent(scaledResolution, partialTicks));
    }

    private void drawHotbar(int width, int height) {
        int left = width / 2 - 91;
        drawRect(left, height - 22, left + 182, height, 0x80000000);
        int selected = left + mc.thePlayer.inventory.currentItem * 20;
        drawRect(selected, height - 22, selected + 22, height - 21, 0xFFFFFFFF);
        drawRect(selected, height - 1, selected + 22, height, 0xFFFFFFFF);
    }

    public GuiNewChat getChatGUI() {
        return persistantChatGUI;
    }
}
