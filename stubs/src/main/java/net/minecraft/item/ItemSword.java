// Stand-in of the game's sword: plain own code, not Mojang's.
package net.minecraft.item;

/**
 * Digs every block at 1.0; the game's sword cuts cobweb at 15.
 */
public class ItemSword extends Item {
    private final float attackDamage;

    public ItemSword(float attackDamage) {
        this.attackDamage = attackDamage;
        this.maxStackSize = 1;
    }

    @Override
    public float getDamageVsEntity() {
        return attackDamage;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.BLOCK;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 72000;
    }
}
