// Stand-in of the game's squid: plain own code, not Mojang's.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySquid extends EntityLivingBase {
    public EntitySquid(World worldIn) {
        super(worldIn);
    }
}
