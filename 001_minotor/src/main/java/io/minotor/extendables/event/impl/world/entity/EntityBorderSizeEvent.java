package io.minotor.extendables.event.impl.world.entity;

import io.minotor.extendables.event.ExtendableEvent;

import net.minecraft.entity.Entity;

public class EntityBorderSizeEvent extends ExtendableEvent {
    private Entity entity;
    private float size;

    public EntityBorderSizeEvent(Entity entity, float size) {
        this.entity = entity;
        this.size = size;
    }

    public Entity getEntity() {
        return entity;
    }

    public float getSize() {
        return size;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
