package io.minotor.extendables.event.impl.player.movement;

import io.minotor.extendables.event.ExtendableEvent;

public class SlowdownEvent extends ExtendableEvent {
    private float forward;
    private float strafe;

    public SlowdownEvent(float forward, float strafe) {
        this.forward = forward;
        this.strafe = strafe;
    }

    public float getForward() {
        return forward;
    }

    public float getStrafe() {
        return strafe;
    }

    public void setForward(float forward) {
        this.forward = forward;
    }

    public void setStrafe(float strafe) {
        this.strafe = strafe;
    }
}
