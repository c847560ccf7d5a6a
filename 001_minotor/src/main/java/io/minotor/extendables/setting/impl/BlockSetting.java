package io.minotor.extendables.setting.impl;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;

public class BlockSetting extends ExtendableSetting {
    private boolean value;

    public BlockSetting(String name, boolean value, ExtendableModule parent) {
        this.name = name;
        this.value = value;
        this.parent = parent;
        parent.registerSettings(this);
    }

    public void toggle() {
        value = !value;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
