// Stand-in of the game's zombie: plain own code, not Mojang's.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends EntityMob {
    public EntityZombie(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.95F);
    }
}
