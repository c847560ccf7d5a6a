// Stand-in of the game's chest contents: plain own code, not Mojang's.
package net.minecraft.tileentity;

import net.minecraft.inventory.InventoryBasic;

public class TileEntityChest extends InventoryBasic {
    public TileEntityChest() {
        super("Chest", 27);
    }
}
