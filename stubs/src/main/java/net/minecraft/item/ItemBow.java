// Stand-in of the game's bow: plain own code, not Mojang's. It is drawn; no arrows fly.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        this.maxStackSize = 1;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 72000;
    }
}
