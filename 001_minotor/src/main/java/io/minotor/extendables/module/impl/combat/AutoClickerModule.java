package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.system.math.MathUtil;
import io.minotor.utilities.system.math.TimerUtil;

import org.lwjgl.input.Mouse;

public class AutoClickerModule extends ExtendableModule {
    public AutoClickerModule() {
        super("AutoClicker", "Automatically clicks the mouse at a specified rate", ModuleCategory.COMBAT);
    }

    private final BlockSetting clickSettings = new BlockSetting("Clicking", false, this);
    private final ArraySetting mode = (ArraySetting) new ArraySetting("Mode", new String[] {"Normal", "Butterfly"}, this).setHidden(() -> !clickSettings.isValue());
    private final NumberSetting minCPS = (NumberSetting) new NumberSetting("MinCPS", 0, 30, 10, this).setHidden(() -> !clickSettings.isValue());
    private final NumberSetting maxCPS = (NumberSetting) new NumberSetting("MaxCPS", 0, 30, 12, this).setHidden(() -> !clickSettings.isValue());
    private final BooleanSetting onClick = (BooleanSetting) new BooleanSetting("OnClick", false, this).setHidden(() -> !clickSettings.isValue());

    private final BlockSetting randomisationSettings = new BlockSetting("Randomisation", false, this);
    private final NumberSetting minRandom = (NumberSetting) new NumberSetting("MinRandomisation", 25, 200, 50, this).setHidden(() -> !randomisationSettings.isValue());
    private final NumberSetting maxRandom = (NumberSetting) new NumberSetting("MaxRandomisation", 25, 200, 100, this).setHidden(() -> !randomisationSettings.isValue());

    private final TimerUtil timer = new TimerUtil();

    @Override
    public String getSuffix() {
        return mode.getValue();
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        if (minCPS.getValue().intValue() >= maxCPS.getValue().intValue()) minCPS.setValue(maxCPS.getValue());

        if (getMinecraft().currentScreen == null && getPlayer().isEntityAlive() && !(onClick.isValue() && !Mouse.isButtonDown(0))) {
            // The randomisation is a percentage of MaxCPS, then kept between MinCPS and MaxCPS
            float randomCPS = maxCPS.getValue().floatValue() * MathUtil.random(minRandom.getValue().intValue(), maxRandom.getValue().intValue()) / 100F;
            float adjustedCPS = MathUtil.clamp(randomCPS, minCPS.getValue().floatValue(), maxCPS.getValue().floatValue());

            long clickDelay = (long) (1000.0 / adjustedCPS);

            if (mode.is("Butterfly")) clickDelay *= 1.5;

            long reactionTime = MathUtil.random(50, 200);

            if (!timer.elapsed(reactionTime)) return;

            if (timer.elapsed(clickDelay) && !getPlayer().isBlocking()) {
                getPlayer().swingItem();
                getMinecraft().clickMouse();

                timer.reset();

                if (mode.is("Butterfly")) {
                    getPlayer().swingItem();
                    getMinecraft().clickMouse();

                    timer.reset();
                }
            }
        }
    }
}
