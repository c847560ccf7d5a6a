package io.minotor.utilities.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;

public class EntityUtil {

    /**
     * Whether the entity's hitbox must keep its normal size: anything that is not alive (items,
     * arrows, ...), armor stands, and living entities other than players unless includeMobs is
     * set.
     */
    public static boolean badEntities(Entity entity, boolean includeMobs) {
        if (!(entity instanceof EntityLivingBase) || entity instanceof EntityArmorStand) {
            return true;
        }
        return !includeMobs && !(entity instanceof EntityPlayer);
    }
}
