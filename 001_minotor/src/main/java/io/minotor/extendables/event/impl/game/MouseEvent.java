package io.minotor.extendables.event.impl.game;

import io.minotor.extendables.event.ExtendableEvent;

public class MouseEvent extends ExtendableEvent {
    private int mouseButton;
    private boolean mouseDown;

    public MouseEvent(int mouseButton, boolean mouseDown) {
        this.mouseButton = mouseButton;
        this.mouseDown = mouseDown;
    }

    public int getMouseButton() {
        return mouseButton;
    }

    public boolean isMouseDown() {
        return mouseDown;
    }

    public void setMouseButton(int mouseButton) {
        this.mouseButton = mouseButton;
    }

    public void setMouseDown(boolean mouseDown) {
        this.mouseDown = mouseDown;
    }
}
