/*
 * Registers a render-category module with two public final settings: a block style choice between
 * "Default" and "1.7", and a BlockHit toggle. This class has no listeners and never reads either
 * setting itself.
 */
package io.minotor.extendables.module.impl.render;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BooleanSetting;

@SuppressWarnings("unused")
public class BlockAnimationsModule extends ExtendableModule {

    public BlockAnimationsModule() {
        super("BlockAnimations", "Enhances sword blocking animations for a more dynamic look", ModuleCategory.RENDER);
    }

    /**
     * "Default" is listed first among the choices.
     */
    public final ArraySetting blockStyle = new ArraySetting("BlockStyle", new String[]{"Default", "1.7"},this);
    public final BooleanSetting blockHit = new BooleanSetting("BlockHit", false, this);

}
