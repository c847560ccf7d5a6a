// Stand-in of the game's food: plain own code, not Mojang's.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;

    public ItemFood(int healAmount) {
        this.healAmount = healAmount;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.EAT;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, EntityPlayer player) {
        // Heals the player directly; the game's food fills the hunger bar instead.
        stack.stackSize--;
        player.heal(healAmount);
        return stack;
    }
}
