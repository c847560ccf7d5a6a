// Stand-in of the game's villager: plain own code, not Mojang's.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityVillager extends EntityLivingBase {
    public EntityVillager(World worldIn) {
        super(worldIn);
    }
}
