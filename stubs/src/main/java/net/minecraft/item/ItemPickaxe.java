// Stand-in of the game's pickaxe: plain own code, not Mojang's.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(float damageVsEntity, float efficiency) {
        super(damageVsEntity, efficiency, Set.of(Blocks.stone));
    }
}
