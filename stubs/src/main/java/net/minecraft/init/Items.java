// Stand-in of the game's item registry: plain own code, not Mojang's.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSword;

public class Items {
    public static final Item iron_sword = new ItemSword(7.0F);
    public static final Item iron_axe = new ItemAxe(6.0F, 6.0F);
    public static final Item iron_pickaxe = new ItemPickaxe(4.0F, 6.0F);
    public static final Item bread = new ItemFood(5);
    public static final Item bow = new ItemBow();
    public static final Item apple = new ItemFood(4);
    public static final Item gold_ingot = new Item();
}
