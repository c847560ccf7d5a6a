package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

public class SprintModule extends ExtendableModule {
    public SprintModule() {
        super("Sprint", "Automatically sprints whenever you move forward", ModuleCategory.MOVEMENT);
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        if (getPlayer().movementInput.moveForward > 0) {
            getPlayer().setSprinting(true);
        }
    }
}
