package io.minotor.extendables.event.impl.player.combat;

import io.minotor.extendables.event.ExtendableEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class AttackEvent extends ExtendableEvent {
    private final EntityPlayer player;
    private final Entity target;

    public EntityPlayer getPlayer() {
        return player;
    }

    public Entity getTarget() {
        return target;
    }

    public AttackEvent(EntityPlayer player, Entity target) {
        this.player = player;
        this.target = target;
    }
}
