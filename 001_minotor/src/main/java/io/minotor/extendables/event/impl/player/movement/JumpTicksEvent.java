package io.minotor.extendables.event.impl.player.movement;

import io.minotor.extendables.event.ExtendableEvent;

public class JumpTicksEvent extends ExtendableEvent {
    private int jumpTicks;

    public JumpTicksEvent(int jumpTicks) {
        this.jumpTicks = jumpTicks;
    }

    public int getJumpTicks() {
        return jumpTicks;
    }

    public void setJumpTicks(int jumpTicks) {
        this.jumpTicks = jumpTicks;
    }
}
