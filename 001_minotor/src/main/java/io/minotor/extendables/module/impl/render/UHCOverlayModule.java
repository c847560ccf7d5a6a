/*
 * Declares a render-category module whose only state is two size settings: one for dropped gold
 * and one for golden apples.
 */
package io.minotor.extendables.module.impl.render;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;

@SuppressWarnings("unused")
public class UHCOverlayModule extends ExtendableModule {

    public UHCOverlayModule() {
        super("UHCOverlay", "Enlarges dropped gold and golden apples", ModuleCategory.RENDER);
    }

    /**
     * Each setting ranges from 1 to 5, starts at 2 and is kept to one decimal place.
     */
    public final NumberSetting goldSize = new NumberSetting("GoldSize", 1, 5, 2, 1, this);
    public final NumberSetting appleSize = new NumberSetting("AppleSize", 1, 5, 2, 1, this);

}
