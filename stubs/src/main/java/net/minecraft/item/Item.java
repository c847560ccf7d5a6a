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
    private String unlocalizedName = "";

    /** The one ItemBlock of the block. */
    public static Item getItemFromBlock(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, ItemBlock::new);
    }

    public Item setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String getItemStackDisplayName(ItemStack stack) {
        return unlocalizedName;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    /** Damage dealt by hitting with the item; the hand deals 1 too. */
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

    /** Starts using the item when it has a use action (eating, blocking, drawing the bow). */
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
