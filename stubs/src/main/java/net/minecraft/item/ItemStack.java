// Stand-in of the game's item stack: plain own code, not Mojang's.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemStack {
    public int stackSize;

    private final Item item;

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Block block, int stackSize) {
        this(Item.getItemFromBlock(block), stackSize);
    }

    public Item getItem() {
        return item;
    }

    public int getMaxStackSize() {
        return item.getItemStackLimit();
    }

    public float getStrVsBlock(Block block) {
        return item.getStrVsBlock(this, block);
    }

    public EnumAction getItemUseAction() {
        return item.getItemUseAction(this);
    }

    public ItemStack useItemRightClick(World worldIn, EntityPlayer player) {
        return item.onItemRightClick(this, worldIn, player);
    }

    public ItemStack onItemUseFinish(World worldIn, EntityPlayer player) {
        return item.onItemUseFinish(this, worldIn, player);
    }

    /**
     * Compares items only, as there is no damage value; the game's version also requires equal
     * item damage.
     */
    public boolean isItemEqual(ItemStack other) {
        return other != null && other.item == item;
    }

    public ItemStack copy() {
        return new ItemStack(item, stackSize);
    }
}
