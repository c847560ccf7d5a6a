// Stand-in of the game's damage source: plain own code, not Mojang's.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource fall = new DamageSource("fall", null);
    public static final DamageSource generic = new DamageSource("generic", null);
    public static final DamageSource outOfWorld = new DamageSource("outOfWorld", null);

    /**
     * Both arguments are dropped, while the game keeps the type name and, for player damage, the
     * attacker.
     */
    public DamageSource(String damageType, Entity entity) {
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new DamageSource("player", player);
    }
}
