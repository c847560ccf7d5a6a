package io.minotor.extendables.event.impl.world.tick;

import io.minotor.extendables.event.ExtendableEvent;

public class UpdateEvent extends ExtendableEvent {
    public UpdateEvent() {
        super();
    }
}
