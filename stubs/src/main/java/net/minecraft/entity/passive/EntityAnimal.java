// Stand-in of the game's animal: plain own code, not Mojang's.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityAnimal extends EntityLivingBase {
    public EntityAnimal(World worldIn) {
        super(worldIn);
    }

    @Override
    public float getMaxHealth() {
        return 10.0F;
    }
}
