// Stand-in of the game's item use actions: plain own code, not Mojang's.
package net.minecraft.item;

public enum EnumAction {
    NONE,
    EAT,
    BLOCK,
    BOW
}
