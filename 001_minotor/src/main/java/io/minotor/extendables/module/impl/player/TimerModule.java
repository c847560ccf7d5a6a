/*
 * While enabled, each UpdateEvent copies the TimerSpeed setting into the game timer's speed field.
 * Disabling sets that field back to 1.0 before the base disable logic runs.
 */
package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;

@SuppressWarnings("unused")
public class TimerModule extends ExtendableModule {

    public TimerModule() {
        super("Timer", "Adjusts the game speed", ModuleCategory.PLAYER);
    }

    private final NumberSetting timerSpeed = new NumberSetting("TimerSpeed", 0.1f, 5f, 1f, 1, this);

    @Listen
    public void onUpdate(UpdateEvent event) {
        // The value is written on every update rather than once on enable, so a change to the
        // setting takes effect at the next update event.
        getMinecraft().getTimer().timerSpeed = timerSpeed.getValue().floatValue();
    }

    @Override
    public void onDisable() {
        // This resets to normal speed before super.onDisable() runs.
        getMinecraft().getTimer().timerSpeed = 1.0f;
        super.onDisable();
    }


}
