// Stand-in of the game's text chat component: plain own code, not Mojang's.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        return text;
    }

    @Override
    public String getFormattedText() {
        return text;
    }
}
