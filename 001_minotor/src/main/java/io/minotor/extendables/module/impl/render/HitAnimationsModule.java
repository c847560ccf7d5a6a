package io.minotor.extendables.module.impl.render;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.NumberSetting;

@SuppressWarnings("unused")
public class HitAnimationsModule extends ExtendableModule {

    public HitAnimationsModule() {
        super("HitAnimations", "Changes the look and speed of your swing", ModuleCategory.RENDER);
    }

    public final ArraySetting swingStyle = new ArraySetting("SwingStyle", new String[]{"Default", "Smooth"}, this);
    public final NumberSetting swingSpeed = new NumberSetting("SwingSpeed", 0.1, 3, 1, 1, this);

}
