// Stand-in of the game's item: plain own code, not Mojang's.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    protected int maxStackSize = 64;

    /**
     * Makes an ItemBlock for any block on demand; the game's version only looks up registered
     * items, giving null for none.
     */
    public static Item getItemFromBlock(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, ItemBlock::new);
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    public float getDamageVsEntity() {
        return 1.0F;
    }

    public float getStrVsBlock(ItemStack stack, Block block) {
        return 1.0F;
    }

    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public ItemStack onItemRightClick(ItemStack stack, World worldIn, EntityPlayer player) {
        if (getItemUseAction(stack) != EnumAction.NONE) {
            player.setItemInUse(stack, getMaxItemUseDuration(stack));
        }
        return stack;
    }

    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, EntityPlayer player) {
        return stack;
    }
}
