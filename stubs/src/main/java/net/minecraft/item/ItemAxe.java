// Stand-in of the game's axe: plain own code, not Mojang's.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.init.Blocks;

public class ItemAxe extends ItemTool {
    public ItemAxe(float damageVsEntity, float efficiency) {
        super(damageVsEntity, efficiency, Set.of(Blocks.planks, Blocks.chest));
    }
}
