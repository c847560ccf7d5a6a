package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.system.math.TimerUtil;

import net.minecraft.block.BlockAir;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.BlockPos;

import org.lwjgl.input.Keyboard;

public class EagleModule extends ExtendableModule {

    public EagleModule() {
        super("Eagle", "Allows sneaking on the edge of blocks for stealthy movement", ModuleCategory.MOVEMENT);
    }

    private final NumberSetting sneakDelay = new NumberSetting("SneakDelay", 0, 300, 30, this);
    private final TimerUtil timer = new TimerUtil();

    @Override
    public String getSuffix() {
        return sneakDelay.getValue().intValue() + "ms";
    }

    @Override
    public void onDisable() {
        KeyBinding.setKeyBindState(getMinecraft().gameSettings.keyBindSneak.getKeyCode(), false);
        super.onDisable();
    }

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE) {
            if (getWorld().getBlockState(new BlockPos(getPlayer().posX, getPlayer().posY - 1, getPlayer().posZ)).getBlock() instanceof BlockAir && getPlayer().onGround) {
                if (timer.elapsed(sneakDelay.getValue().longValue(), true)) {
                    getMinecraft().gameSettings.keyBindSneak.setPressed(true);
                }
            } else {
                getMinecraft().gameSettings.keyBindSneak.setPressed(Keyboard.isKeyDown(getMinecraft().gameSettings.keyBindSneak.getKeyCode()));
            }
        }
    }
}
