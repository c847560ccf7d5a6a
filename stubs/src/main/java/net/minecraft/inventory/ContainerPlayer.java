// Stand-in of the game's player inventory container: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

/** The hotbar (slots 0-8) is its own part, the main inventory (9-35) the other. */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer playerInventory) {
        super(9);
        addPlayerSlots(playerInventory, 84);
    }
}
