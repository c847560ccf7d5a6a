package io.minotor.extendables.event.impl.render.overlay;

import io.minotor.extendables.event.ExtendableEvent;

import net.minecraft.client.gui.ScaledResolution;

public class Render2DEvent extends ExtendableEvent {
    private final ScaledResolution scaledResolution;
    private final float partialTicks;

    public Render2DEvent(ScaledResolution scaledResolution, float partialTicks) {
        this.scaledResolution = scaledResolution;
        this.partialTicks = partialTicks;
    }

    public ScaledResolution getScaledResolution() {
        return scaledResolution;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
