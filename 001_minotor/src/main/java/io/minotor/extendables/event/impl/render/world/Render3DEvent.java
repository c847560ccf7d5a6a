package io.minotor.extendables.event.impl.render.world;

import io.minotor.extendables.event.ExtendableEvent;

public class Render3DEvent extends ExtendableEvent {
    private final float partialTicks;

    public Render3DEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
