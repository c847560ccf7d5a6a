package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class NoClickDelayModule extends ExtendableModule {
    public NoClickDelayModule() {
        super("NoClickDelay", "Eliminates the delay between clicks, addressing the 1.8 click delay bug", ModuleCategory.COMBAT);
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        getMinecraft().leftClickCounter = 0;
    }
}
