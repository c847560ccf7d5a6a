package io.minotor;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MovementModulesTest extends GameTestBase {
    private EntityPlayerSP player() {
        return mc.thePlayer;
    }

    private ExtendableModule on(String name, Object... settings) {
        ExtendableModule module = module(name);
        for (int i = 0; i < settings.length; i += 2) set(module, (String) settings[i], settings[i + 1]);
        module.setEnabled(true);
        return module;
    }

    static void set(ExtendableModule module, String name, Object value) {
        ExtendableSetting setting = module.getSettingByName(name);
        if (setting instanceof NumberSetting number) number.setValue((Number) value);
        else if (setting instanceof BooleanSetting bool) bool.setValue((Boolean) value);
        else ((ArraySetting) setting).setValue((String) value);
    }

    /** Holds or lets go of a real key on the game window (what LWJGL's Keyboard.isKeyDown reads). */
    static void realKey(int awtKey, int lwjglKey, boolean down) throws Exception {
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 20, Display.getY() + 20);
        if (down) robot.keyPress(awtKey);
        else robot.keyRelease(awtKey);
        for (int i = 0; i < 200 && Keyboard.isKeyDown(lwjglKey) != down; i++) {
            Thread.sleep(10);
            Display.processMessages();
        }
        assertEquals(down, Keyboard.isKeyDown(lwjglKey));
    }

    private double step(double[] max) {
        double z = player().posZ;
        mc.runTick();
        max[0] = Math.max(max[0], player().posZ - z);
        return player().posZ - z;
    }

    @Test
    void flyRisesSinksHoldsAndMovesAtItsSpeeds() {
        inWorld();
        ExtendableModule fly = on("Fly", "HorizontalSpeed", 1, "VerticalSpeed", 1, "ViewBobbing", true);
        mc.onKeyPress(Keyboard.KEY_SPACE, ' ');
        ticks(2);
        double y = player().posY;
        ticks(2);
        assertEquals(y + 2, player().posY, 1e-6);
        mc.onKeyRelease(Keyboard.KEY_SPACE);
        mc.onKeyPress(Keyboard.KEY_LSHIFT, '\0');
        ticks(2);
        y = player().posY;
        ticks(1);
        assertEquals(y - 1, player().posY, 1e-6);
        mc.onKeyRelease(Keyboard.KEY_LSHIFT);
        ticks(1);
        y = player().posY;
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(1);
        assertEquals(1.02, step(new double[1]), 0.01);
        mc.onKeyRelease(Keyboard.KEY_W);
        ticks(1);
        assertEquals(0, step(new double[1]), 1e-9);
        assertEquals(y, player().posY, 1e-6);
        assertEquals(0.105f, player().cameraYaw);
        fly.setEnabled(false);
        ticks(3);
        assertTrue(player().posY < y - 0.2);
    }

    @Test
    void speedHopsAtTheSetSpeedWhileMovingOnGround() {
        inWorld();
        player().setPosition(0.5, 4, -12.5);
        ExtendableModule speed = on("Speed", "Speed", 1);
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        double[] fastest = new double[1];
        double highest = 0;
        for (int i = 0; i < 12; i++) {
            step(fastest);
            highest = Math.max(highest, player().posY);
        }
        assertTrue(fastest[0] > 1.0 && highest > 4.4, fastest[0] + " " + highest);
        speed.setEnabled(false);
        ticks(15);
        fastest[0] = 0;
        for (int i = 0; i < 5; i++) step(fastest);
        assertTrue(fastest[0] < 0.25 && player().onGround);
    }

    @Test
    void sprintSprintsWhileMovingForward() {
        inWorld();
        ExtendableModule sprint = on("Sprint");
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(2);
        assertTrue(player().isSprinting());
        sprint.setEnabled(false);
        mc.onKeyRelease(Keyboard.KEY_W);
        ticks(1);
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(3);
        assertFalse(player().isSprinting());
    }

    @Test
    void scaffoldBuildsUnderThePlayerOffTheEdge() {
        inWorld();
        player().setPosition(0.5, 4, 14.5);
        ExtendableModule scaffold = on("Scaffold");
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(30);
        assertEquals(4, player().posY, 1e-6);
        assertTrue(player().posZ > 19);
        for (int z = 16; z < 19; z++) assertEquals(Blocks.planks, mc.theWorld.getBlockState(new BlockPos(0, 3, z)).getBlock());
        assertTrue(player().inventory.mainInventory[3].stackSize < 61);
        scaffold.setEnabled(false);
        ticks(20);
        assertTrue(player().posY < 3);
    }

    @Test
    void eagleSneaksAtTheEdgeFollowsTheSneakKeyAwayAndLetsGoWhenOff() throws Exception {
        inWorld();
        ExtendableModule eagle = on("Eagle", "SneakDelay", 0);
        try {
            realKey(KeyEvent.VK_SHIFT, Keyboard.KEY_LSHIFT, true);
            ticks(2);
            assertTrue(player().isSneaking());
        } finally {
            realKey(KeyEvent.VK_SHIFT, Keyboard.KEY_LSHIFT, false);
        }
        ticks(2);
        assertFalse(player().isSneaking());
        player().setPosition(0.5, 4, 15.5);
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        ticks(15);
        assertTrue(player().isSneaking() && player().onGround);
        assertTrue(player().posZ > 16 && player().posZ < 16.31, "z " + player().posZ);
        eagle.setEnabled(false);
        assertFalse(mc.gameSettings.keyBindSneak.isKeyDown());
        ticks(15);
        assertTrue(player().posY < 4);
    }

    @Test
    void inventoryMoveWalksWithAScreenOpenAndReleasesOnClose() throws Exception {
        inWorld();
        ExtendableModule inventoryMove = on("InventoryMove");
        player().displayGUIChest(mc.theWorld.getTileEntity(new BlockPos(2, 4, 0)));
        double z = player().posZ;
        try {
            realKey(KeyEvent.VK_W, Keyboard.KEY_W, true);
            ticks(5);
            assertTrue(player().posZ > z + 0.3);
        } finally {
            realKey(KeyEvent.VK_W, Keyboard.KEY_W, false);
        }
        press(Keyboard.KEY_ESCAPE, '\0');
        assertNull(mc.currentScreen);
        ticks(10);
        assertEquals(0, step(new double[1]), 1e-3);
        assertFalse(mc.gameSettings.keyBindForward.isKeyDown());

        inventoryMove.setEnabled(false);
        player().displayGUIChest(mc.theWorld.getTileEntity(new BlockPos(2, 4, 0)));
        z = player().posZ;
        try {
            realKey(KeyEvent.VK_W, Keyboard.KEY_W, true);
            ticks(5);
            assertEquals(z, player().posZ, 0.01);
        } finally {
            realKey(KeyEvent.VK_W, Keyboard.KEY_W, false);
        }
    }

    private int jumps(int ticks) {
        int jumps = 0;
        for (int i = 0; i < ticks; i++) {
            double y = player().posY;
            mc.runTick();
            if (player().posY > y) jumps++;
        }
        return jumps;
    }

    @Test
    void noJumpDelayJumpsAgainOnLanding() {
        inWorld();
        mc.theWorld.setBlockState(new BlockPos(0, 6, 0), Blocks.planks.getDefaultState());
        ExtendableModule noJumpDelay = on("NoJumpDelay");
        mc.onKeyPress(Keyboard.KEY_SPACE, ' ');
        assertTrue(jumps(20) >= 6);
        noJumpDelay.setEnabled(false);
        assertTrue(jumps(20) <= 2);
    }

    @Test
    void noSlowdownSetsTheMultipliersPerItemKindAndSwitchSendsHeldItemPackets() {
        inWorld();
        ExtendableModule noSlowdown = on("NoSlowdown");
        mc.onKeyPress(Keyboard.KEY_W, 'w');
        mc.onKeyPress(Keyboard.KEY_A, 'a');
        String[][] kinds = {{"0", "Swords", "Sword"}, {"4", "Food", "Food"}, {"5", "Bow", "Bow"}};
        for (String[] kind : kinds) {
            press(Keyboard.KEY_1 + Integer.parseInt(kind[0]), kind[0].charAt(0));
            set(noSlowdown, kind[1], false);
            mc.onMouseButton(1, true, 0, 0);
            ticks(1);
            assertTrue(player().isUsingItem());
            assertEquals(0.2f, player().movementInput.moveForward, kind[1]);
            on("NoSlowdown", kind[1], true, kind[2] + "Forward", 0.5, kind[2] + "Strafe", 0.7);
            ticks(1);
            assertEquals(0.5f, player().movementInput.moveForward, kind[1]);
            assertEquals(0.7f, player().movementInput.moveStrafe, kind[1]);
            mc.onMouseButton(1, false, 0, 0);
            ticks(1);
        }
        mc.onMouseButton(1, true, 0, 0);
        set(noSlowdown, "Mode", "Switch");
        List<Packet> received = player().sendQueue.getServer().receivedPackets;
        received.clear();
        ticks(1);
        List<Integer> slots = received.stream().filter(p -> p instanceof C09PacketHeldItemChange)
                .map(p -> ((C09PacketHeldItemChange) p).getSlotId()).toList();
        assertEquals(List.of(6, 5), slots);
        noSlowdown.setEnabled(false);
        received.clear();
        ticks(1);
        assertEquals(0.2f, player().movementInput.moveForward);
        assertTrue(received.stream().noneMatch(p -> p instanceof C09PacketHeldItemChange));
    }
}
