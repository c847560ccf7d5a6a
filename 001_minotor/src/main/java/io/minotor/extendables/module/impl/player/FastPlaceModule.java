package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class FastPlaceModule extends ExtendableModule {
    public FastPlaceModule() {
        super("FastPlace", "Removes the delay between placing blocks", ModuleCategory.PLAYER);
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        getMinecraft().rightClickDelayTimer = 0;
    }
}
