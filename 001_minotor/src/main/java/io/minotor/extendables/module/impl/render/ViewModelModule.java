/*
 * Declares a render module holding settings for the held item: three axis offsets and a scale
 * factor, each kept to two decimal places.
 */
package io.minotor.extendables.module.impl.render;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;

@SuppressWarnings("unused")
public class ViewModelModule extends ExtendableModule {

    public ViewModelModule() {
        super("ViewModel", "Moves and scales the item in your hand", ModuleCategory.RENDER);
    }

    /**
     * Each offset ranges from -2 to 2 and starts at 0.
     */
    public final NumberSetting x = new NumberSetting("X", -2, 2, 0, 2, this);
    public final NumberSetting y = new NumberSetting("Y", -2, 2, 0, 2, this);
    public final NumberSetting z = new NumberSetting("Z", -2, 2, 0, 2, this);
    /**
     * Scale ranges from 0.1 to 2 and starts at 1, so it can never reach zero.
     */
    public final NumberSetting scale = new NumberSetting("Scale", 0.1, 2, 1, 2, this);

}
