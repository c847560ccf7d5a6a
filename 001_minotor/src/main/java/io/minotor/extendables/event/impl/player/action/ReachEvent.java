package io.minotor.extendables.event.impl.player.action;

import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.utilities.MinecraftUtil;

public class ReachEvent extends ExtendableEvent implements MinecraftUtil {
    private float blockReachDistance;
    private float rayTraceRange;
    private float range;

    public ReachEvent(float range) {
        this.range = range;
        this.blockReachDistance = this.getMinecraft().playerController.getBlockReachDistance();
    }

    public void setBlockReachDistance(float blockReachDistance) {
        this.blockReachDistance = blockReachDistance;
    }

    public void setRayTraceRange(float rayTraceRange) {
        this.rayTraceRange = rayTraceRange;
    }

    public void setRange(float range) {
        this.range = range;
    }

    public float getBlockReachDistance() {
        return blockReachDistance;
    }

    public float getRayTraceRange() {
        return rayTraceRange;
    }

    public float getRange() {
        return range;
    }

}
