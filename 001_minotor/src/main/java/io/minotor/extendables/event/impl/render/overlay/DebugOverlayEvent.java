package io.minotor.extendables.event.impl.render.overlay;

import io.minotor.extendables.event.ExtendableEvent;

public class DebugOverlayEvent extends ExtendableEvent {
    private String name;
    private String version;

    public DebugOverlayEvent(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
