package io.minotor.extendables.setting.impl;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArraySetting extends ExtendableSetting {
    private final List<String> values;
    private int index;

    public ArraySetting(String name, String[] values, ExtendableModule parent) {
        this.name = name;
        this.values = new ArrayList<>(Arrays.asList(values));
        this.index = 0;
        this.parent = parent;
        parent.registerSettings(this);
    }

    public String getValue() {
        return values.get(index);
    }

    public List<String> getValues() {
        return values;
    }

    public void setValue(String value) {
        if (values.contains(value)) {
            index = values.indexOf(value);
        }
    }

    public void forward() {
        index = (index + 1) % values.size();
    }

    public void backward() {
        index = (index - 1 + values.size()) % values.size();
    }

    public boolean is(String value) {
        return getValue().equals(value);
    }

    public int getIndex() {
        return index;
    }
}
