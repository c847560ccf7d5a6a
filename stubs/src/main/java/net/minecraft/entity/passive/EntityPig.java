// Stand-in of the game's pig: plain own code, not Mojang's.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    public EntityPig(World worldIn) {
        super(worldIn);
        setSize(0.9F, 0.9F);
    }
}
