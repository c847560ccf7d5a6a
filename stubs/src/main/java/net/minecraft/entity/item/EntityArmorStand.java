// Stand-in of the game's armor stand: plain own code, not Mojang's.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
    public EntityArmorStand(World worldIn) {
        super(worldIn);
        setSize(0.5F, 1.975F);
    }
}
