/*
 * Enabling saves the current gamma and raises it to 100, and disabling writes the saved value
 * back.
 */
package io.minotor.extendables.module.impl.render;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

@SuppressWarnings("unused")
public class FullbrightModule extends ExtendableModule {

    public FullbrightModule() {
        super("Fullbright", "Boosts brightness for improved visibility in low-light conditions", ModuleCategory.RENDER);
    }

    /**
     * This holds a meaningful value only after onEnable has run. Before that it is 0, and
     * onDisable would write 0 back.
     */
    private float oldGamma;

    @Override
    public void onEnable() {
        oldGamma = getMinecraft().gameSettings.gammaSetting;
        getMinecraft().gameSettings.gammaSetting = 100F;
    }

    @Override
    public void onDisable() {
        getMinecraft().gameSettings.gammaSetting = oldGamma;
    }
}
