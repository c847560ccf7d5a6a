// Stand-in of the game's hostile mob: plain own code, not Mojang's.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityMob extends EntityLivingBase {
    public EntityMob(World worldIn) {
        super(worldIn);
    }
}
