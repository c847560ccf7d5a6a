package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.player.movement.JumpTicksEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class NoJumpDelayModule extends ExtendableModule {

    public NoJumpDelayModule() {
        super("NoJumpDelay", "Instantly jump without any delay", ModuleCategory.MOVEMENT);
    }

    @Listen
    public void onJumpTick(JumpTicksEvent jumpTicksEvent) {
        jumpTicksEvent.setJumpTicks(0);
    }
}
