package io.minotor.extendables.event.impl.player.combat;

import io.minotor.extendables.event.ExtendableEvent;

public class KeepSprintEvent extends ExtendableEvent {

    public KeepSprintEvent() {
        super();
    }
}
