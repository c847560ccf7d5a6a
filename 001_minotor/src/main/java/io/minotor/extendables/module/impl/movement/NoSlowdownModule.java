package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.event.impl.player.movement.SlowdownEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.play.client.C09PacketHeldItemChange;

public class NoSlowdownModule extends ExtendableModule {

    public NoSlowdownModule() {
        super("NoSlowdown", "Remain unaffected by any speed-reducing effects", ModuleCategory.MOVEMENT);
    }

    private final ArraySetting mode = new ArraySetting("Mode", new String[]{"Vanilla", "Switch"}, this);
    private final BlockSetting itemSettings = new BlockSetting("Items", false, this);
    private final BooleanSetting swords = (BooleanSetting) new BooleanSetting("Swords", true, this).setHidden(() -> !itemSettings.isValue());
    private final NumberSetting swordForward = (NumberSetting) new NumberSetting("SwordForward", 0, 1, 1, 2, this).setHidden(() -> !swords.isValue() || !itemSettings.isValue());
    private final NumberSetting swordStrafe = (NumberSetting) new NumberSetting("SwordStrafe", 0, 1, 1, 2, this).setHidden(() -> !swords.isValue() || !itemSettings.isValue());
    private final BooleanSetting food = (BooleanSetting) new BooleanSetting("Food", false, this).setHidden(() -> !itemSettings.isValue());
    private final NumberSetting foodForward = (NumberSetting) new NumberSetting("FoodForward", 0, 1, 1, 2, this).setHidden(() -> !food.isValue() || !itemSettings.isValue());
    private final NumberSetting foodStrafe = (NumberSetting) new NumberSetting("FoodStrafe", 0, 1, 1, 2, this).setHidden(() -> !food.isValue() || !itemSettings.isValue());
    private final BooleanSetting bow = (BooleanSetting) new BooleanSetting("Bow", false, this).setHidden(() -> !itemSettings.isValue());
    private final NumberSetting bowForward = (NumberSetting) new NumberSetting("BowForward", 0, 1, 1, 2, this).setHidden(() -> !bow.isValue() || !itemSettings.isValue());
    private final NumberSetting bowStrafe = (NumberSetting) new NumberSetting("BowStrafe", 0, 1, 1, 2, this).setHidden(() -> !bow.isValue() || !itemSettings.isValue());

    @Override
    public String getSuffix() {
        return mode.getValue();
    }

    @Listen
    public void onSlow(SlowdownEvent event) {
        ItemStack currentItem = getPlayer().getCurrentEquippedItem();
        if (currentItem != null && getPlayer().isUsingItem() && isMoving()) {
            if (swords.isValue()) {
                if (currentItem.getItem() instanceof ItemSword) {
                    event.setForward(swordForward.getValue().floatValue());
                    event.setStrafe(swordStrafe.getValue().floatValue());
                }
            }
            if (food.isValue()) {
                if (currentItem.getItem() instanceof ItemFood) {
                    event.setForward(foodForward.getValue().floatValue());
                    event.setStrafe(foodStrafe.getValue().floatValue());
                }
            }
            if (bow.isValue()) {
                if (currentItem.getItem() instanceof ItemBow) {
                    event.setForward(bowForward.getValue().floatValue());
                    event.setStrafe(bowStrafe.getValue().floatValue());
                }
            }
        }
    }

    @Listen
    public void onMotion(MotionEvent event) {
        ItemStack currentItem = getPlayer().getCurrentEquippedItem();
        if (currentItem != null && getPlayer().isUsingItem() && isMoving()) {
            switch (mode.getValue()) {
                case "Switch":
                    if (event.getState() == ExtendableEvent.State.PRE) {
                        sendPacket(new C09PacketHeldItemChange((getPlayer().inventory.currentItem + 1) % 9));
                        sendPacket(new C09PacketHeldItemChange(getPlayer().inventory.currentItem));
                    }
                    break;
            }
        }
    }
}
