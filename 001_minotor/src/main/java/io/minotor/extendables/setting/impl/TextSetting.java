/*
 * A free-text setting that stores any string, null included, without checks. It registers itself
 * with its owning module once its fields are set.
 */
package io.minotor.extendables.setting.impl;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;

public class TextSetting extends ExtendableSetting {
    private String value;

    public TextSetting(String name, String value, ExtendableModule parent) {
        this.name = name;
        this.value = value;
        this.parent = parent;
        parent.registerSettings(this);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
