package io.minotor.extendables.event.impl.game;

import io.minotor.extendables.event.ExtendableEvent;

public class KeyboardEvent extends ExtendableEvent {
    private final int keyCode;

    public KeyboardEvent(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
