/*
 * Base type for module settings. It holds the name and owning module, which subclasses assign in
 * their constructors, and a visibility condition that by default reports not hidden.
 */
package io.minotor.extendables.setting;

import io.minotor.extendables.module.ExtendableModule;

import java.util.function.BooleanSupplier;

public class ExtendableSetting {
    protected String name;
    protected ExtendableModule parent;
    private BooleanSupplier hidden = () -> false;

    public String getName() {
        return name;
    }

    public BooleanSupplier getHidden() {
        return hidden;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ExtendableSetting setHidden(BooleanSupplier hidden) {
        this.hidden = hidden;
        return this;
    }
}
