package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class NoFallModule extends ExtendableModule {
    public NoFallModule() {
        super("NoFall", "Prevents you from taking fall damage", ModuleCategory.PLAYER);
    }

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE && getPlayer().fallDistance > 2) {
            event.setOnGround(true);
        }
    }
}
