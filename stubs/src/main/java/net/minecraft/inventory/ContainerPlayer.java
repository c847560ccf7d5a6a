// Stand-in of the game's player inventory container: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer playerInventory) {
        super(9);
        addPlayerSlots(playerInventory, 84);
    }
}
