/*
 * A numeric setting bounded by a fixed minimum and maximum and held to a fixed count of decimal
 * places. Every write, the initial value included, goes through setValue, so each stored value has
 * been clamped to the range.
 */
package io.minotor.extendables.setting.impl;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.utilities.system.math.MathUtil;

public class NumberSetting extends ExtendableSetting {
    private final double min;
    private final double max;
    private final int decimalPoints;
    private double value;

    public NumberSetting(String name, double min, double max, double value, ExtendableModule parent) {
        // Delegates with zero decimal places.
        this(name, min, max, value, 0, parent);
    }

    public NumberSetting(String name, double min, double max, double value, int decimalPoints, ExtendableModule parent) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.decimalPoints = decimalPoints;
        this.parent = parent;
        // Runs the clamp on the initial value too, so a default of 7 with a maximum of 5 is stored
        // as 5.
        setValue(value);
        // Registers with the module only after every field is assigned.
        parent.registerSettings(this);
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        // Clamps first, then passes the result through MathUtil.round with decimalPoints. For
        // example, with min 0.1 and max 2, an input of 3.456 clamps to 2 and an input of 0.05
        // clamps to 0.1.
        this.value = MathUtil.round(Math.max(min, Math.min(max, value.doubleValue())), decimalPoints);
    }

    public Number getMin() {
        return min;
    }

    public Number getMax() {
        return max;
    }

    public int getDecimalPoints() {
        return decimalPoints;
    }
}
