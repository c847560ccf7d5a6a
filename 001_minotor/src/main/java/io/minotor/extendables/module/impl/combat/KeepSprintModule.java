package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.player.combat.KeepSprintEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class KeepSprintModule extends ExtendableModule {
    public KeepSprintModule() {
        super("KeepSprint", "Maintains momentum during attacks, enabling uninterrupted sprinting", ModuleCategory.COMBAT);
    }

    @Listen
    public void onKeepSprint(KeepSprintEvent event) {
        event.setCancelled(true);
    }
}
