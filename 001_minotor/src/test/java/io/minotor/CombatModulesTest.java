package io.minotor;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.impl.combat.AntiBotModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.server.S12PacketEntityVelocity;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CombatModulesTest extends GameTestBase {
    private ExtendableModule on(String name, Object... settings) {
        for (int i = 0; i < settings.length; i += 2) set(name, (String) settings[i], settings[i + 1]);
        module(name).setEnabled(true);
        return module(name);
    }

    private void set(String name, String setting, Object value) {
        ExtendableSetting s = module(name).getSettingByName(setting);
        if (s instanceof NumberSetting n) n.setValue((Number) value);
        else if (s instanceof BooleanSetting b) b.setValue((Boolean) value);
        else ((ArraySetting) s).setValue((String) value);
    }

    private EntityLivingBase entity(String name) {
        return (EntityLivingBase) mc.theWorld.loadedEntityList.stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    private List<Packet> packets() {
        return mc.thePlayer.sendQueue.getServer().receivedPackets;
    }

    private long count(Class<?> type) {
        return packets().stream().filter(type::isInstance).count();
    }

    private Set<Entity> attacked() {
        return packets().stream().filter(p -> p instanceof C02PacketUseEntity)
                .map(p -> ((C02PacketUseEntity) p).getEntityFromWorld(mc.theWorld)).collect(Collectors.toSet());
    }

    /** Ticks at the game's pace (the attack timers count real time); returns the seconds taken. */
    private double realTicks(int count) throws InterruptedException {
        long start = System.nanoTime();
        for (int i = 0; i < count; i++) {
            Thread.sleep(50);
            mc.runTick();
        }
        return (System.nanoTime() - start) / 1e9;
    }

    /** Real-time ticks facing Steve, held in place at full health; the attack packets of each tick. */
    private long[] attacksPerTick(int count) throws InterruptedException {
        EntityLivingBase steve = entity("Steve");
        long[] attacks = new long[count];
        for (int i = 0; i < count; i++) {
            long before = count(C02PacketUseEntity.class);
            mc.runTick();
            attacks[i] = count(C02PacketUseEntity.class) - before;
            steve.setLocationAndAngles(0.5, 4, 3.5, 180, 0);
            steve.setVelocity(0, 0, 0);
            steve.setHealth(20);
            Thread.sleep(50);
        }
        return attacks;
    }

    /** Presses or lets go of the real left mouse button over the window (read by Mouse.isButtonDown). */
    private void leftButton(boolean down) throws Exception {
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 100, Display.getY() + 100);
        if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(50);
        Display.processMessages();
        assertEquals(down, Mouse.isButtonDown(0));
    }

    private int pixelBelowCrosshair() {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(mc.displayWidth / 2, mc.displayHeight / 2 - 40, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 0xFF) << 16 | (rgb.get(1) & 0xFF) << 8 | rgb.get(2) & 0xFF;
    }

    @Test
    void killAuraTurnsToAndKillsAPlayerInRangeAtItsRate() throws Exception {
        inWorld();
        EntityLivingBase steve = entity("Steve");
        mc.thePlayer.rotationYaw = 30;
        on("KillAura", "HitChance", 100, "MinCPS", 4, "MaxCPS", 5, "Range", 8);
        double seconds = realTicks(20);
        long attacks = count(C02PacketUseEntity.class);
        assertTrue(attacks >= 4 * seconds - 1 && attacks <= 5 * seconds + 1, attacks + " attacks in " + seconds + " s");
        assertTrue(steve.getHealth() < 20);
        assertEquals(0, mc.thePlayer.rotationYawHead, 1e-3);
        assertEquals(30, mc.thePlayer.rotationYaw);
        steve.setLocationAndAngles(0.5, 4, 3.5, 180, 0);
        steve.setHealth(7);
        on("KillAura", "MinCPS", 20, "MaxCPS", 20);
        realTicks(12);
        assertTrue(steve.isDead);
        assertEquals("Steve was slain by Tester", lastChat());
    }

    @Test
    void killAuraSwitchHitsTheAllowedKindsButNeverTheStandOrThePlayer() throws Exception {
        inWorld();
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8, "Animals", true, "Monsters", true, "Mode", "Switch");
        realTicks(9);
        assertEquals(Set.of(entity("Steve"), entity("Zombie"), entity("Pig")), attacked());
        module("KillAura").setEnabled(false);
        packets().clear();
        realTicks(2);
        assertEquals(0, count(C02PacketUseEntity.class));
    }

    @Test
    void killAuraMultiHitsEveryTargetInOneRoundAndBlocks() throws Exception {
        inWorld();
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8, "Animals", true, "Monsters", true, "Mode", "Multi", "AutoBlock", "Vanilla");
        Thread.sleep(60);
        ticks(1);
        assertEquals(Set.of(entity("Steve"), entity("Zombie"), entity("Pig")), attacked());
        assertEquals(3, count(C08PacketPlayerBlockPlacement.class));
        packets().clear();
        ticks(1);
        assertEquals(0, count(C02PacketUseEntity.class));
    }

    @Test
    void killAuraSingleHitsTheFirstByPriorityAndNothingAtHitChanceZero() throws Exception {
        inWorld();
        entity("Pig").setHealth(10);
        mc.thePlayer.rotationYaw = -45;
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8, "Animals", true, "Monsters", true);
        for (String[] priority : new String[][]{{"Range", "Steve"}, {"Health", "Pig"}, {"Angle", "Zombie"}}) {
            set("KillAura", "Priority", priority[0]);
            packets().clear();
            realTicks(1);
            assertEquals(Set.of(entity(priority[1])), attacked(), priority[0]);
        }
        set("KillAura", "HitChance", 0);
        packets().clear();
        realTicks(10);
        assertEquals(Set.of(), attacked());
    }

    @Test
    void killAuraStatePicksTheMotionEvent() throws Exception {
        inWorld();
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8);
        for (String state : new String[]{"Pre", "Post"}) {
            set("KillAura", "State", state);
            packets().clear();
            Thread.sleep(60);
            ticks(1);
            int attack = packets().indexOf(packets().stream().filter(p -> p instanceof C02PacketUseEntity).findFirst().orElseThrow());
            int position = packets().indexOf(packets().stream().filter(p -> p instanceof C03PacketPlayer).findFirst().orElseThrow());
            assertEquals(state.equals("Pre"), attack < position, state);
        }
    }

    @Test
    void killAuraAutoBlockNoSwingAndTargetBox() throws Exception {
        inWorld();
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8);
        for (boolean option : new boolean[]{true, false}) {
            set("KillAura", "AutoBlock", option ? "Vanilla" : "None");
            set("KillAura", "NoSwing", option);
            packets().clear();
            Thread.sleep(60);
            ticks(1);
            assertEquals(option, mc.thePlayer.isBlocking());
            assertEquals(option ? 1 : 0, count(C08PacketPlayerBlockPlacement.class));
            assertEquals(1, count(C0APacketAnimation.class));
            assertEquals(!option, mc.thePlayer.isSwingInProgress);
        }
        mc.runFrame();
        int sky = pixelBelowCrosshair();
        set("KillAura", "TargetESP", true);
        mc.runFrame();
        assertNotEquals(sky, pixelBelowCrosshair());
        module("KillAura").setEnabled(false);
        mc.runFrame();
        assertEquals(sky, pixelBelowCrosshair());
    }

    @Test
    void antiBotCatchesYoungOrBadlyNamedPlayersAndKillAuraSparesThem() throws Exception {
        inWorld();
        EntityOtherPlayerMP shop = new EntityOtherPlayerMP(mc.theWorld, "ShopNPC");
        shop.setLocationAndAngles(-0.5, 4, 2.5, 0, 0);
        shop.ticksExisted = 100;
        mc.theWorld.spawnEntityInWorld(shop);
        AntiBotModule antiBot = (AntiBotModule) on("AntiBot");
        on("KillAura", "HitChance", 100, "MinCPS", 20, "MaxCPS", 20, "Range", 8);
        realTicks(3);
        assertEquals(Set.of(entity("Steve"), shop), Set.copyOf(antiBot.caughtBots));
        assertEquals(Set.of(), attacked());
        ticks(20);
        assertEquals(List.of(shop), antiBot.caughtBots);
        set("AntiBot", "NameCheck", false);
        antiBot.setEnabled(false);
        antiBot.setEnabled(true);
        realTicks(1);
        assertEquals(List.of(), antiBot.caughtBots);
        assertEquals(Set.of(entity("Steve"), shop), attacked());
    }

    @Test
    void autoClickerAttacksBetweenMinAndMaxCpsAndButterflyInPairs() throws Exception {
        inWorld();
        on("AutoClicker", "MinCPS", 4, "MaxCPS", 5);
        long start = System.nanoTime();
        long[] normal = attacksPerTick(30);
        double seconds = (System.nanoTime() - start) / 1e9;
        long clicks = Arrays.stream(normal).sum();
        assertTrue(clicks >= 4 * seconds - 1 && clicks <= 5 * seconds + 1, clicks + " clicks in " + seconds + " s");
        assertTrue(Arrays.stream(normal).allMatch(n -> n <= 1));
        set("AutoClicker", "Mode", "Butterfly");
        long[] butterfly = attacksPerTick(30);
        long pairs = Arrays.stream(butterfly).filter(n -> n == 2).count();
        assertTrue(Arrays.stream(butterfly).allMatch(n -> n == 0 || n == 2));
        assertTrue(pairs >= 3 && pairs < clicks, pairs + " pairs, " + clicks + " single clicks");
        on("AutoClicker", "Mode", "Normal", "MinCPS", 1, "MaxCPS", 8, "MinRandomisation", 25, "MaxRandomisation", 25);
        start = System.nanoTime();
        clicks = Arrays.stream(attacksPerTick(30)).sum();
        seconds = (System.nanoTime() - start) / 1e9;
        assertTrue(clicks >= 2 * seconds - 2 && clicks <= 2 * seconds + 1, clicks + " clicks at 25% of 8 CPS in " + seconds + " s");
    }

    @Test
    void autoClickerOnClickNeedsTheButtonAndNeverClicksInAScreenOrWhileBlocking() throws Exception {
        inWorld();
        on("AutoClicker", "MinCPS", 20, "MaxCPS", 20, "OnClick", true);
        assertEquals(0, Arrays.stream(attacksPerTick(6)).sum());
        leftButton(true);
        assertTrue(Arrays.stream(attacksPerTick(6)).sum() > 0);
        leftButton(false);
        set("AutoClicker", "OnClick", false);
        mc.displayGuiScreen(new GuiChat());
        assertEquals(0, Arrays.stream(attacksPerTick(6)).sum());
        mc.displayGuiScreen(null);
        mc.onMouseButton(1, true, 0, 0);
        assertTrue(mc.thePlayer.isBlocking());
        assertEquals(0, Arrays.stream(attacksPerTick(6)).sum());
        mc.onMouseButton(1, false, 0, 0);
        assertTrue(Arrays.stream(attacksPerTick(6)).sum() > 0);
    }

    private void turnsTo(float yaw, float pitch) {
        ticks(2);
        assertEquals(yaw, mc.thePlayer.rotationYaw, 1e-3);
        assertEquals(pitch, mc.thePlayer.rotationPitch, 1e-3);
    }

    @Test
    void aimAssistTurnsTowardTheNearestEntityInRangeAtItsSpeeds() throws Exception {
        inWorld();
        mc.thePlayer.rotationYaw = 30;
        mc.thePlayer.rotationPitch = 10;
        on("AimAssist", "ShakeAmount", 0, "HorizontalAimSpeed", 2, "VerticalAimSpeed", 1);
        turnsTo(26, 8);
        set("AimAssist", "MinRange", 3.5);
        turnsTo(30, 6);
        set("AimAssist", "MaxRange", 3.9);
        turnsTo(30, 6);
        on("AimAssist", "MinRange", 3, "MaxRange", 5, "ClickToAim", true);
        turnsTo(30, 6);
        leftButton(true);
        turnsTo(26, 4);
        leftButton(false);
        on("AimAssist", "ClickToAim", false, "AllowAxes", true);
        turnsTo(26, 4);
        set("AimAssist", "AllowSwords", true);
        turnsTo(22, 2);
        module("AimAssist").setEnabled(false);
        turnsTo(22, 2);
    }

    @Test
    void criticalsPacketSendsTwoPositionsBeforeTheAttackAndJumpJumps() {
        inWorld();
        ticks(2);
        on("Criticals", "Mode", "Packet");
        packets().clear();
        mc.clickMouse();
        assertEquals(List.of(C0APacketAnimation.class, C03PacketPlayer.C04PacketPlayerPosition.class,
                C03PacketPlayer.C04PacketPlayerPosition.class, C02PacketUseEntity.class), packets().stream().map(Object::getClass).toList());
        C03PacketPlayer up = (C03PacketPlayer) packets().get(1), back = (C03PacketPlayer) packets().get(2);
        assertEquals(4.25, up.getPositionY(), 1e-9);
        assertEquals(4.0, back.getPositionY(), 1e-9);
        assertFalse(up.isOnGround() || back.isOnGround());
        set("Criticals", "Mode", "Jump");
        ticks(1);
        mc.clickMouse();
        assertEquals(0.42, mc.thePlayer.motionY, 1e-9);
        ticks(15);
        entity("Steve").setLocationAndAngles(0.5, 4, 3.5, 180, 0);
        ticks(1);
        module("Criticals").setEnabled(false);
        packets().clear();
        mc.clickMouse();
        assertTrue(mc.thePlayer.motionY < 0);
        assertEquals(List.of(C0APacketAnimation.class, C02PacketUseEntity.class), packets().stream().map(Object::getClass).toList());
    }

    @Test
    void reachPointsAtAndHitsAnEntityFiveBlocksAhead() {
        inWorld();
        EntityLivingBase steve = entity("Steve");
        steve.setLocationAndAngles(0.5, 4, 5.5, 180, 0);
        on("Reach", "ReachDistance", 6);
        ticks(1);
        assertSame(steve, mc.pointedEntity);
        mc.clickMouse();
        assertEquals(13, steve.getHealth());
        module("Reach").setEnabled(false);
        steve.setLocationAndAngles(0.5, 4, 5.5, 180, 0);
        ticks(1);
        assertNull(mc.pointedEntity);
        mc.clickMouse();
        assertEquals(1, count(C02PacketUseEntity.class));
    }

    @Test
    void hitboxExpanderGrowsPlayersAndMobsOnlyWithIncludeMobs() {
        inWorld();
        EntityLivingBase steve = entity("Steve"), zombie = entity("Zombie");
        steve.setLocationAndAngles(1.5, 4, 3.5, 180, 0);
        zombie.setLocationAndAngles(-0.5, 4, 3.5, 180, 0);
        ticks(1);
        assertNull(mc.pointedEntity);
        on("HitboxExpander", "HitboxSize", 1);
        ticks(1);
        assertSame(steve, mc.pointedEntity);
        steve.setLocationAndAngles(8, 4, 3.5, 180, 0);
        ticks(1);
        assertNull(mc.pointedEntity);
        set("HitboxExpander", "IncludeMobs", true);
        ticks(1);
        assertSame(zombie, mc.pointedEntity);
    }

    private void sprintingHit(boolean keeps) {
        mc.thePlayer.setSprinting(true);
        mc.thePlayer.motionZ = 0.2;
        mc.clickMouse();
        assertEquals(keeps, mc.thePlayer.isSprinting());
        assertEquals(keeps ? 0.2 : 0.12, mc.thePlayer.motionZ, 1e-9);
    }

    @Test
    void keepSprintAndKillAurasKeepSprintKeepASprintingAttacksSpeed() {
        inWorld();
        ticks(1);
        sprintingHit(false);
        on("KeepSprint");
        sprintingHit(true);
        module("KeepSprint").setEnabled(false);
        sprintingHit(false);
        on("KillAura", "Range", 1, "KeepSprint", true);
        sprintingHit(true);
    }

    @Test
    void noClickDelayLetsTheClickAfterAMissActAtOnce() {
        inWorld();
        for (boolean enabled : new boolean[]{false, true}) {
            module("NoClickDelay").setEnabled(enabled);
            mc.thePlayer.rotationPitch = -90;
            ticks(1);
            mc.clickMouse();
            mc.thePlayer.rotationPitch = 0;
            ticks(1);
            long before = count(C02PacketUseEntity.class);
            mc.clickMouse();
            assertEquals(enabled ? 1 : 0, count(C02PacketUseEntity.class) - before);
        }
    }

    @Test
    void clickAssistClicksOnceMoreOnALeftPress() {
        inWorld();
        ticks(1);
        on("ClickAssist", "Chance", 100);
        mc.onMouseButton(0, true, 0, 0);
        mc.onMouseButton(0, false, 0, 0);
        assertEquals(2, count(C02PacketUseEntity.class));
        module("ClickAssist").setEnabled(false);
        mc.onMouseButton(0, true, 0, 0);
        assertEquals(3, count(C02PacketUseEntity.class));
    }

    private void velocity(int entityId, double x, double y, double z) {
        mc.thePlayer.sendQueue.getServer().sendPacketToClient(new S12PacketEntityVelocity(entityId, x, y, z));
    }

    @Test
    void velocityScalesOrDropsThePlayersVelocityPacketsOnly() {
        inWorld();
        EntityLivingBase zombie = entity("Zombie");
        on("Velocity", "Horizontal", 50, "Vertical", 25);
        velocity(mc.thePlayer.getEntityId(), 0.4, 0.4, -0.4);
        assertEquals(List.of(0.2, 0.1, -0.2), List.of(mc.thePlayer.motionX, mc.thePlayer.motionY, mc.thePlayer.motionZ));
        on("Velocity", "Horizontal", 0, "Vertical", 0);
        velocity(mc.thePlayer.getEntityId(), 0.4, 0.4, 0.4);
        velocity(zombie.getEntityId(), 0.4, 0.4, 0.4);
        assertEquals(List.of(0.2, 0.1, -0.2), List.of(mc.thePlayer.motionX, mc.thePlayer.motionY, mc.thePlayer.motionZ));
        assertEquals(List.of(0.4, 0.4, 0.4), List.of(zombie.motionX, zombie.motionY, zombie.motionZ));
        module("Velocity").setEnabled(false);
        velocity(mc.thePlayer.getEntityId(), 0.4, 0.4, 0.4);
        assertEquals(List.of(0.4, 0.4, 0.4), List.of(mc.thePlayer.motionX, mc.thePlayer.motionY, mc.thePlayer.motionZ));
    }
}
