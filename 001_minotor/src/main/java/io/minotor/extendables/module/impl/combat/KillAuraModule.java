package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.player.combat.AttackEvent;
import io.minotor.extendables.event.impl.player.combat.KeepSprintEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.event.impl.render.world.Render3DEvent;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.utilities.minecraft.player.ItemUtil;
import io.minotor.utilities.minecraft.render.entity.ESPRenderUtil;
import io.minotor.utilities.minecraft.rotation.RotationUtil;
import io.minotor.utilities.system.basic.StringUtil;
import io.minotor.utilities.system.math.TimerUtil;

import java.awt.Color;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;

public class KillAuraModule extends ExtendableModule {

    public KillAuraModule() {
        super("KillAura", "Automatically attacks entities in close proximity", ModuleCategory.COMBAT);
    }

    private final BlockSetting filteringSettings = new BlockSetting("Filters", true, this);
    private final ArraySetting mode = (ArraySetting) new ArraySetting("Mode", new String[]{"Single", "Switch", "Multi"}, this).setHidden(() -> !filteringSettings.isValue());
    private final ArraySetting priority = (ArraySetting) new ArraySetting("Priority", new String[]{"Range", "Health", "Angle", "Armor", "HurtTime"}, this).setHidden(() -> !filteringSettings.isValue());
    private final ArraySetting state = (ArraySetting) new ArraySetting("State", new String[]{"Pre", "Post"}, this).setHidden(() -> !filteringSettings.isValue());
    public final NumberSetting range = (NumberSetting) new NumberSetting("Range", 1, 8, 3.4, 2, this).setHidden(() -> !filteringSettings.isValue());
    private final BlockSetting clickingSetting = new BlockSetting("Clicking", false, this);
    private final ArraySetting autoBlockMode = (ArraySetting) new ArraySetting("AutoBlock", new String[]{"None", "Vanilla"}, this).setHidden(() -> !clickingSetting.isValue());
    private final NumberSetting hitChance = (NumberSetting) new NumberSetting("HitChance", 0, 100, 90, this).setHidden(() -> !clickingSetting.isValue());
    private final NumberSetting minCPS = (NumberSetting) new NumberSetting("MinCPS", 1, 20, 8, this).setHidden(() -> !clickingSetting.isValue());
    private final NumberSetting maxCPS = (NumberSetting) new NumberSetting("MaxCPS", 1, 20, 10, this).setHidden(() -> !clickingSetting.isValue());
    private final BooleanSetting noSwing = (BooleanSetting) new BooleanSetting("NoSwing", false, this).setHidden(() -> !clickingSetting.isValue());
    private final BooleanSetting cooldown = (BooleanSetting) new BooleanSetting("Cooldown", false, this).setHidden(() -> !clickingSetting.isValue());
    private final BlockSetting entitySettings = new BlockSetting("Entity", false, this);
    private final BooleanSetting players = (BooleanSetting) new BooleanSetting("Players", true, this).setHidden(() -> !entitySettings.isValue());
    private final BooleanSetting animals = (BooleanSetting) new BooleanSetting("Animals", false, this).setHidden(() -> !entitySettings.isValue());
    private final BooleanSetting monsters = (BooleanSetting) new BooleanSetting("Monsters", false, this).setHidden(() -> !entitySettings.isValue());
    private final BooleanSetting invisible = (BooleanSetting) new BooleanSetting("Invisible", false, this).setHidden(() -> !entitySettings.isValue());
    private final BlockSetting commonSettings = new BlockSetting("Common", false, this);
    private final BooleanSetting silent = (BooleanSetting) new BooleanSetting("Silent", true, this).setHidden(() -> !commonSettings.isValue());
    private final BooleanSetting throughWalls = (BooleanSetting) new BooleanSetting("ThroughWalls", true, this).setHidden(() -> !commonSettings.isValue());
    private final BooleanSetting targetESP = (BooleanSetting) new BooleanSetting("TargetESP", false, this).setHidden(() -> !commonSettings.isValue());
    private final BooleanSetting keepSprint = (BooleanSetting) new BooleanSetting("KeepSprint", false, this).setHidden(() -> !commonSettings.isValue());

    public EntityLivingBase curTarget;
    private final TimerUtil timer = new TimerUtil();
    private final Random random = new Random();

    @Override
    public String getSuffix() {
        return mode.getValue();
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        if (minCPS.getValue().intValue() >= maxCPS.getValue().intValue()) {
            minCPS.setValue(maxCPS.getValue());
        }
    }

    @Listen
    public void onKeepSprint(KeepSprintEvent event) {
        if (keepSprint.isValue())
            event.setCancelled(true);
    }

    @Listen
    public void onMotion(MotionEvent event) {
        List<EntityLivingBase> targets = getWorld().loadedEntityList.stream()
                .filter(entity -> entity instanceof EntityLivingBase && !(entity instanceof EntityArmorStand))
                .map(entity -> (EntityLivingBase) entity)
                .filter(entity -> {
                    final double distanceToPlayer = entity.getDistanceToEntity(getPlayer());

                    boolean attackable = distanceToPlayer <= range.getValue().floatValue() &&
                            entity != getPlayer() &&
                            !entity.isDead &&
                            entity.getHealth() > 0.0F &&
                            !entity.getName().isEmpty() &&
                            !entity.getName().contains(" ") &&
                            (throughWalls.isValue() || getPlayer().canEntityBeSeen(entity));

                    if (!attackable) return false;

                    if (Minotor.getModuleManager().getByClass(AntiBotModule.class).isEnabled() &&
                            Minotor.getModuleManager().getByClass(AntiBotModule.class).caughtBots.contains(entity))
                        return false;

                    if (players.isValue() && entity instanceof EntityPlayer && entity != getPlayer()) return true;
                    if (animals.isValue() && (entity instanceof EntityAnimal || entity instanceof EntityVillager || entity instanceof EntitySquid))
                        return true;
                    if (monsters.isValue() && (entity instanceof EntityMob || entity instanceof EntitySlime)) return true;
                    if (invisible.isValue() && entity.isInvisible() && entity != getPlayer()) return true;

                    return false;
                }).sorted((entity1, entity2) -> {
                    switch (priority.getValue()) {
                        case "Health" -> {
                            double targetHealth1 = entity1.getHealth();
                            double targetHealth2 = entity2.getHealth();
                            return Double.compare(targetHealth1, targetHealth2);
                        }
                        case "Angle" -> {
                            double angle1 = RotationUtil.calculateAngleToEntity(entity1);
                            double angle2 = RotationUtil.calculateAngleToEntity(entity2);
                            return Double.compare(angle1, angle2);
                        }
                        case "Armor" -> {
                            double armorValue1 = entity1.getTotalArmorValue();
                            double armorValue2 = entity2.getTotalArmorValue();
                            return Double.compare(armorValue1, armorValue2);
                        }
                        case "HurtTime" -> {
                            double hurtTime1 = entity1.hurtTime;
                            double hurtTime2 = entity2.hurtTime;
                            return Double.compare(hurtTime1, hurtTime2);
                        }
                        default -> {
                            double distanceToPlayer1 = entity1.getDistanceToEntity(getPlayer());
                            double distanceToPlayer2 = entity2.getDistanceToEntity(getPlayer());
                            return Double.compare(distanceToPlayer1, distanceToPlayer2);
                        }
                    }
                }).toList();

        List<EntityLivingBase> targetsInRange = targets.stream()
                .filter(entityLivingBase -> {
                    double distanceToPlayer = entityLivingBase.getDistanceToEntity(getPlayer());
                    return distanceToPlayer <= range.getValue().floatValue();
                })
                .toList();

        if (!targetsInRange.isEmpty() && event.getState() == StringUtil.getStateFromString(state.getValue())) {
            switch (mode.getValue()) {
                case "Switch" -> {
                    if (curTarget != null && targetsInRange.contains(curTarget)) {
                        int currentIndex = targetsInRange.indexOf(curTarget);
                        int nextIndex = (currentIndex + 1) % targetsInRange.size();
                        curTarget = targetsInRange.get(nextIndex);
                        aim(curTarget, true);
                    } else {
                        curTarget = targetsInRange.getFirst();
                        aim(curTarget, true);
                    }
                }
                case "Multi" -> {
                    // One timer for the whole round: it restarts after the round if it was due for any target
                    boolean due = false;
                    for (EntityLivingBase target : targetsInRange) {
                        curTarget = target;
                        due |= aim(target, false);
                    }
                    if (due) timer.reset();
                }
                default -> {
                    curTarget = targetsInRange.getFirst();
                    aim(curTarget, true);
                }
            }
        }
    }

    @Listen
    public void on3D(Render3DEvent event) {
        if (curTarget != null && targetESP.isValue()) {
            double maxRangeSquared = Math.pow(range.getValue().floatValue(), 2);
            double playerToTargetSquared = getPlayer().getDistanceSq(curTarget.posX, curTarget.posY, curTarget.posZ);

            if (playerToTargetSquared <= maxRangeSquared) {
                ESPRenderUtil.drawSolidBox(curTarget, event.getPartialTicks(), curTarget.hurtTime > 3 ? new Color(255, 0, 0, 48) : new Color(0, 255, 0, 48));
            }
        }
    }

    public boolean aim(EntityLivingBase target, boolean resetTimer) {
        if (getMinecraft().currentScreen == null) {
            setRotations(target);
            // Get the min and max cps values from the slider
            int minCpsValue = minCPS.getValue().intValue();
            int maxCpsValue = maxCPS.getValue().intValue();

            // Check if the min cps value is greater than the max cps value
            if (minCpsValue > maxCpsValue) {
                // If it is, set it to one below the max cps value
                minCpsValue = maxCpsValue - 1;
            }

            // Generate a random number between the min and max cps values
            int randomCps = random.nextInt(maxCpsValue - minCpsValue + 1) + minCpsValue;

            // Calculate the timer delay based on the random cps value
            long timerDelay = cooldown.isValue() ? ItemUtil.getAttackDelay(getPlayer().getHeldItem()) : (1000 / randomCps);

            // Check if the timer has elapsed and if the random hit chance is within the range of the hit chance value
            boolean due = timer.elapsed(timerDelay, resetTimer);
            if (due && ThreadLocalRandom.current().nextInt(1, 101) <= hitChance.getValue().intValue()) {
                // Swing, either client-side or only by packet
                if(noSwing.isValue()) {
                    getPlayer().sendQueue.addToSendQueue(new C0APacketAnimation());
                } else {
                    getPlayer().swingItem();
                }
                // Perform the attack
                getMinecraft().playerController.attackEntity(getPlayer(), target);
            }
            return due;
        }
        return false;
    }

    @Listen
    public void onAttack(AttackEvent attackEvent) {
        if(getPlayer().getHeldItem() == null)
            return;

        if(!attackEvent.getTarget().equals(curTarget)) {
            return;
        }

        switch (autoBlockMode.getValue()) {
            case "Vanilla" -> getMinecraft().playerController.sendUseItem(getPlayer(), getWorld(), getPlayer().getHeldItem());
        }
    }

    public void setRotations(EntityLivingBase target) {
        float[] rotations = RotationUtil.getRotationsToEntity(target);
        getPlayer().rotationYawHead = rotations[0];
        getPlayer().renderYawOffset = rotations[0];
        if (!silent.isValue()) {
            getPlayer().rotationYaw = rotations[0];
            getPlayer().rotationPitch = rotations[1];
        }
    }

    @Override
    public void onDisable() {
        curTarget = null;
        super.onDisable();
    }
}
