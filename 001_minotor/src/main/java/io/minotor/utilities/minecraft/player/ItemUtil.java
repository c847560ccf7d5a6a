package io.minotor.utilities.minecraft.player;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class ItemUtil {

    /**
     * The delay in milliseconds between two full-strength attacks with the given item, after the
     * attack speeds that later game versions give each weapon kind: sword 1.6 attacks a second,
     * pickaxe 1.2, axe 1.0 and anything else, an empty hand included, 4.0.
     */
    public static long getAttackDelay(ItemStack itemStack) {
        Item item = itemStack == null ? null : itemStack.getItem();
        if (item instanceof ItemSword) {
            return 625L;
        }
        if (item instanceof ItemPickaxe) {
            return 833L;
        }
        if (item instanceof ItemAxe) {
            return 1000L;
        }
        return 250L;
    }
}
