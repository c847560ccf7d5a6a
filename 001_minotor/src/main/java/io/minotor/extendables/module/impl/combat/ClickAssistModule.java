package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.game.MouseEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;

import java.util.concurrent.ThreadLocalRandom;

public class ClickAssistModule extends ExtendableModule {
    public ClickAssistModule() {
        super("ClickAssist", "Adds an extra click to your left clicks", ModuleCategory.COMBAT);
    }

    private final NumberSetting chance = new NumberSetting("Chance", 0, 100, 50, this);

    @Override
    public String getSuffix() {
        return chance.getValue().intValue() + "%";
    }

    @Listen
    public void onMouse(MouseEvent event) {
        if (event.getMouseButton() == 0 && event.isMouseDown() && getMinecraft().currentScreen == null && getPlayer() != null) {
            if (ThreadLocalRandom.current().nextInt(0, 100) < chance.getValue().intValue()) {
                getMinecraft().clickMouse();
            }
        }
    }
}
