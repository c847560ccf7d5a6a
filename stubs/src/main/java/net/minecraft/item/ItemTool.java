// Stand-in of the game's digging tool: plain own code, not Mojang's.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;

/**
 * Tools here never wear out; the game's tools take damage when hitting or digging.
 */
public class ItemTool extends Item {
    private final float damageVsEntity;
    private final float efficiencyOnProperMaterial;
    private final Set<Block> effectiveBlocks;

    public ItemTool(float damageVsEntity, float efficiencyOnProperMaterial, Set<Block> effectiveBlocks) {
        this.damageVsEntity = damageVsEntity;
        this.efficiencyOnProperMaterial = efficiencyOnProperMaterial;
        this.effectiveBlocks = effectiveBlocks;
        this.maxStackSize = 1;
    }

    @Override
    public float getDamageVsEntity() {
        return damageVsEntity;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        return effectiveBlocks.contains(block) ? efficiencyOnProperMaterial : 1.0F;
    }
}
