// Stand-in of the game's chat box: plain own code, not Mojang's.
package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    public final List<String> chatLines = new CopyOnWriteArrayList<>();
    private final Minecraft mc;

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    public void printChatMessage(IChatComponent chatComponent) {
        String text = chatComponent.getUnformattedText();
        System.out.println("[CHAT] " + text);
        chatLines.add(text);
        while (chatLines.size() > 100) chatLines.remove(0);
    }

    /**
     * Takes the scaled height and never fades lines; the game's drawChat takes the update counter
     * and fades old lines.
     */
    public void drawChat(int scaledHeight) {
        int shown = Math.min(10, chatLines.size());
        int bottom = scaledHeight - 48;
        for (int i = 0; i < shown; i++) {
            String line = chatLines.get(chatLines.size() - 1 - i);
            int top = bottom - (i + 1) * mc.fontRenderer.FONT_HEIGHT;
            drawRect(2, top, 2 + 320, top + mc.fontRenderer.FONT_HEIGHT, 0x80000000);
            mc.fontRenderer.drawStringWithShadow(line, 4, top + 1, 0xFFFFFF);
        }
    }
}
