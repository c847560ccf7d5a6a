package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.system.math.TimerUtil;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class ChestStealerModule extends ExtendableModule {
    public ChestStealerModule() {
        super("ChestStealer", "Takes every stack out of an opened chest", ModuleCategory.PLAYER);
    }

    private final NumberSetting delay = new NumberSetting("Delay", 0, 500, 100, this);
    private final TimerUtil timer = new TimerUtil();

    @Override
    public String getSuffix() {
        return delay.getValue().intValue() + "ms";
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        if (getMinecraft().currentScreen instanceof GuiChest && getPlayer().openContainer instanceof ContainerChest container) {
            IInventory chest = container.getLowerChestInventory();

            for (int i = 0; i < chest.getSizeInventory(); i++) {
                if (chest.getStackInSlot(i) != null) {
                    if (timer.elapsed(delay.getValue().longValue(), true)) {
                        getMinecraft().playerController.windowClick(container.windowId, i, 0, 1, getPlayer());
                    }
                    return;
                }
            }

            getPlayer().closeScreen();
        }
    }
}
