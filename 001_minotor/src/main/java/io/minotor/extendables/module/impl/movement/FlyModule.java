package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.player.MovementUtil;

public class FlyModule extends ExtendableModule {
    public FlyModule() {
        super("Fly", "Grants the ability to fly through the air", ModuleCategory.MOVEMENT);
    }

    private final BlockSetting speedSettings = new BlockSetting("Speed", false, this);
    private final NumberSetting horizontalSpeed = (NumberSetting) new NumberSetting("HorizontalSpeed", 0.1f, 5f, 0.3f, 1, this).setHidden(() -> !speedSettings.isValue());
    private final NumberSetting verticalSpeed = (NumberSetting) new NumberSetting("VerticalSpeed", 0.1f, 5f, 0.5f, 1, this).setHidden(() -> !speedSettings.isValue());
    private final BooleanSetting instantStop = (BooleanSetting) new BooleanSetting("InstantStop", true, this).setHidden(() -> !speedSettings.isValue());

    private final BlockSetting viewSettings = new BlockSetting("View", false, this);
    private final BooleanSetting viewBobbing = (BooleanSetting) new BooleanSetting("ViewBobbing", false, this).setHidden(() -> !viewSettings.isValue());

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE) {
            if (viewBobbing.isValue()) {
                getPlayer().cameraYaw = 0.105f;
            }

            if (isMoving()) {
                MovementUtil.setSpeed(horizontalSpeed.getValue().floatValue());
            } else if (instantStop.isValue()) {
                MovementUtil.stop();
            }

            if (getMinecraft().gameSettings.keyBindJump.isKeyDown()) {
                getPlayer().motionY = verticalSpeed.getValue().floatValue();
            } else if (getMinecraft().gameSettings.keyBindSneak.isKeyDown()) {
                getPlayer().motionY = -verticalSpeed.getValue().floatValue();
            } else {
                getPlayer().motionY = 0;
            }
        }
    }
}
