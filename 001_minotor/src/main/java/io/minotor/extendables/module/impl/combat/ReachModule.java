package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.player.action.ReachEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import net.minecraft.util.EnumFacing;

public class ReachModule extends ExtendableModule {

    public ReachModule() {
        super("Reach", "Modifies the player's reach distance", ModuleCategory.COMBAT);
    }

    private final NumberSetting attackRange = new NumberSetting("ReachDistance", 3, 7, 3, 2, this);
    private final BooleanSetting fixMisplace = new BooleanSetting("FixMisplace", true, this);
    double correctedRange;

    @Override
    public String getSuffix() {
        return attackRange.getValue().floatValue() + "m";
    }

    @Listen
    public void onReach(ReachEvent event) {
        correctedRange = attackRange.getValue().floatValue() + 0.00256f;

        if (fixMisplace.isValue() && (getPlayer().getHorizontalFacing() == EnumFacing.NORTH || getPlayer().getHorizontalFacing() == EnumFacing.WEST)) {
            correctedRange += 0.02125f;
        }

        event.setRange((float) correctedRange);
        event.setBlockReachDistance((float) Math.max(getMinecraft().playerController.getBlockReachDistance(), correctedRange));
    }
}
