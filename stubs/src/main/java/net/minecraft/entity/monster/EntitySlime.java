// Stand-in of the game's slime: plain own code, not Mojang's.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySlime extends EntityLivingBase {
    public EntitySlime(World worldIn) {
        super(worldIn);
    }
}
