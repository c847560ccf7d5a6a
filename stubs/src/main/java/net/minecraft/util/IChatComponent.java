// Stand-in of the game's chat component: plain own code, not Mojang's.
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();

    String getFormattedText();
}
