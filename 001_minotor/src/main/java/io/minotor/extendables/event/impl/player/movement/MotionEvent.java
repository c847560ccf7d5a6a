package io.minotor.extendables.event.impl.player.movement;

import io.minotor.extendables.event.ExtendableEvent;

public class MotionEvent extends ExtendableEvent {
    private final State state;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;
    private boolean onGround;

    public MotionEvent(State state, double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this.state = state;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    public State getState() {
        return state;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }
}
