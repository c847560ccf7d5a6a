package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.entity.EntityBorderSizeEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.world.EntityUtil;

public class HitboxExpanderModule extends ExtendableModule {

    public HitboxExpanderModule() {
        super("HitboxExpander", "Expands the hitboxes of entities", ModuleCategory.COMBAT);
    }

    private final NumberSetting hitboxSize = new NumberSetting("HitboxSize", -1, 3, 0f, 2, this);
    private final BooleanSetting includeMobs = new BooleanSetting("IncludeMobs", false, this);

    @Override
    public String getSuffix() {
        return hitboxSize.getValue().floatValue() + "m";
    }

    @Listen
    public void onHitboxEvent(EntityBorderSizeEvent event) {
        if (EntityUtil.badEntities(event.getEntity(), includeMobs.isValue())) {
            event.setCancelled(true);
        } else {
            event.setSize(hitboxSize.getValue().floatValue());
        }
    }
}
