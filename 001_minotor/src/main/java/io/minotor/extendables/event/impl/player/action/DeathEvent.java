package io.minotor.extendables.event.impl.player.action;

import io.minotor.extendables.event.ExtendableEvent;

import net.minecraft.util.DamageSource;

public class DeathEvent extends ExtendableEvent {
    private final DamageSource damageSource;
    private float rotationYaw;

    public DeathEvent(DamageSource damageSource, float rotationYaw) {
        this.damageSource = damageSource;
        this.rotationYaw = rotationYaw;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public float getRotationYaw() {
        return rotationYaw;
    }

    public void setRotationYaw(float rotationYaw) {
        this.rotationYaw = rotationYaw;
    }
}
