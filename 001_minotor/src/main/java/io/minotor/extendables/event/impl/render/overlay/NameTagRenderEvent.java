package io.minotor.extendables.event.impl.render.overlay;

import io.minotor.extendables.event.ExtendableEvent;

public class NameTagRenderEvent extends ExtendableEvent {
    public NameTagRenderEvent() {
        super();
    }
}
