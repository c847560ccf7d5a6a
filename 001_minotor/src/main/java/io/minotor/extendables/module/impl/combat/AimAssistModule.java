package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.rotation.RotationUtil;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import org.lwjgl.input.Mouse;

public class AimAssistModule extends ExtendableModule {
    public AimAssistModule() {
        super("AimAssist", "Provides assistance in aiming at targets", ModuleCategory.COMBAT);
    }

    private final BlockSetting aimSettings = new BlockSetting("Aim", false, this);
    private final NumberSetting horizontalSpeed = (NumberSetting) new NumberSetting("HorizontalAimSpeed", 0, 7, 0.5f, 1, this).setHidden(() -> !aimSettings.isValue());
    private final NumberSetting verticalSpeed = (NumberSetting) new NumberSetting("VerticalAimSpeed", 0, 7, 0.5f, 1, this).setHidden(() -> !aimSettings.isValue());
    private final NumberSetting maxRange = (NumberSetting) new NumberSetting("MaxRange", 1, 10, 5, 1, this).setHidden(() -> !aimSettings.isValue());
    private final NumberSetting minRange = (NumberSetting) new NumberSetting("MinRange", 0, 10, 3, 1, this).setHidden(() -> !aimSettings.isValue());

    private final BlockSetting randomisationSettings =  new BlockSetting("Randomisation", false, this);
    private final NumberSetting cameraShake = (NumberSetting) new NumberSetting("ShakeAmount", 0, 5, 0.2F, 1, this).setHidden(() -> !randomisationSettings.isValue());

    private final BlockSetting restrictionSettings = new BlockSetting("Restrictions", false, this);
    private final BooleanSetting clickToAim = (BooleanSetting) new BooleanSetting("ClickToAim", false, this).setHidden(() -> !restrictionSettings.isValue());
    private final BooleanSetting allowSwords = (BooleanSetting) new BooleanSetting("AllowSwords", false, this).setHidden(() -> !restrictionSettings.isValue());
    private final BooleanSetting allowAxes = (BooleanSetting) new BooleanSetting("AllowAxes", false, this).setHidden(() -> !restrictionSettings.isValue());

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() == ExtendableEvent.State.PRE) {
            List<EntityLivingBase> targets = getWorld().loadedEntityList.stream()
                    .filter(entity -> entity instanceof EntityLivingBase)
                    .map(entity -> (EntityLivingBase) entity)
                    .filter(entityLivingBase -> {
                        double distanceToPlayer = entityLivingBase.getDistanceToEntity(getPlayer());
                        return distanceToPlayer >= minRange.getValue().floatValue() && distanceToPlayer <= maxRange.getValue().floatValue() &&
                                entityLivingBase != getPlayer() &&
                                !entityLivingBase.isDead &&
                                entityLivingBase.getHealth() > 0 &&
                                !entityLivingBase.isInvisible() &&
                                !entityLivingBase.getName().isEmpty() &&
                                !entityLivingBase.getName().contains(" ");
                    })
                    .sorted(Comparator.comparingDouble(entity -> entity.getDistanceToEntity(getPlayer())))
                    .collect(Collectors.toList());
            if (!targets.isEmpty()) {
                aim(targets.get(0));
            }
        }
    }

    public void aim(EntityLivingBase entityLivingBase) {
        ItemStack heldItem = getPlayer().getHeldItem();
        if (getMinecraft().currentScreen == null && heldItem != null) {
            if (allowSwords.isValue() && heldItem.getItem() instanceof ItemSword) {
                setRotations(entityLivingBase);
            } else if (allowAxes.isValue() && heldItem.getItem() instanceof ItemAxe) {
                setRotations(entityLivingBase);
            } else if (!allowSwords.isValue() && !allowAxes.isValue()) {
                setRotations(entityLivingBase);
            }
        }
    }

    public void setRotations(EntityLivingBase target) {
        float[] rotations = RotationUtil.getRotations(target, horizontalSpeed, verticalSpeed, cameraShake);
        if (clickToAim.isValue()) {
            if (Mouse.isButtonDown(0)) {
                getPlayer().rotationYaw = rotations[0];
                getPlayer().rotationPitch = rotations[1];
            }
        } else {
            getPlayer().rotationYaw = rotations[0];
            getPlayer().rotationPitch = rotations[1];
        }

    }
}
