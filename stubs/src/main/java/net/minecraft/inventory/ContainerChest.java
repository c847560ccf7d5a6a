// Stand-in of the game's chest container: plain own code, not Mojang's.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    /**
     * Unlike the game's chest container, it never calls the chest inventory's openInventory for
     * the player.
     */
    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        super(chestInventory.getSizeInventory());
        this.lowerChestInventory = chestInventory;
        int rows = chestInventory.getSizeInventory() / 9;
        for (int index = 0; index < chestInventory.getSizeInventory(); index++) {
            addSlotToContainer(new Slot(chestInventory, index, 8 + index % 9 * 18, 18 + index / 9 * 18));
        }
        addPlayerSlots(playerInventory, 31 + rows * 18);
    }

    public IInventory getLowerChestInventory() {
        return lowerChestInventory;
    }
}
