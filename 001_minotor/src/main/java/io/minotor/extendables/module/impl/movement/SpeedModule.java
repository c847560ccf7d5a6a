package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.player.MovementUtil;

public class SpeedModule extends ExtendableModule {
    public SpeedModule() {
        super("Speed", "Hops along the ground at a higher speed", ModuleCategory.MOVEMENT);
    }

    private final NumberSetting speed = new NumberSetting("Speed", 0.1f, 2f, 0.5f, 1, this);

    @Override
    public String getSuffix() {
        return String.valueOf(speed.getValue().floatValue());
    }

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE && getPlayer().onGround && isMoving()) {
            getPlayer().jump();
            MovementUtil.setSpeed(speed.getValue().floatValue());
        }
    }
}
