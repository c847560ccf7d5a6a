package io.minotor;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;

import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C0FPacketConfirmTransaction;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S32PacketConfirmTransaction;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Timer;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerModulesTest extends GameTestBase {
    private EntityPlayerSP player() {
        return mc.thePlayer;
    }

    private IntegratedServer server() {
        return player().sendQueue.getServer();
    }

    private ExtendableModule on(String name) {
        ExtendableModule module = module(name);
        module.setEnabled(true);
        return module;
    }

    private void number(ExtendableModule module, String setting, Number value) {
        ((NumberSetting) module.getSettingByName(setting)).setValue(value);
    }

    private boolean received(Class<?> type) {
        return server().receivedPackets.stream().anyMatch(type::isInstance);
    }

    @Test
    void timerRunsTheTicksFasterAndBackToOneWhenOff() throws Exception {
        inWorld();
        ExtendableModule timer = on("Timer");
        number(timer, "TimerSpeed", 2);
        ticks(1);
        Timer clock = mc.getTimer();
        clock.updateTimer();
        Thread.sleep(200);
        clock.updateTimer();
        assertTrue(clock.elapsedTicks >= 8, "ticks " + clock.elapsedTicks);
        timer.setEnabled(false);
        assertEquals(1f, clock.timerSpeed);
    }

    @Test
    void noFallTakesNoDamageAndOffTheFallHurtsAndALongOneKills() {
        inWorld();
        ExtendableModule noFall = on("NoFall");
        sendChat(".vclip 20");
        ticks(60);
        assertTrue(player().onGround);
        assertEquals(20, player().getHealth());
        noFall.setEnabled(false);
        sendChat(".vclip 20");
        ticks(60);
        assertTrue(player().getHealth() > 0 && player().getHealth() < 10, "health " + player().getHealth());
        on("SessionInfo");
        player().heal(20);
        player().setPosition(5.5, 4, 5.5);
        sendChat(".vclip 30");
        ticks(60);
        assertEquals(1, Minotor.getStorageManager().getSessionDataStorage().getDeaths());
        assertEquals(0.5, player().posX);
        assertEquals(20, player().getHealth());
    }

    private int placeUnderCeiling(int x) {
        player().setPosition(x + 0.5, 4, 0.5);
        mc.theWorld.setBlockState(new BlockPos(x, 9, 0), Blocks.planks.getDefaultState());
        int before = player().inventory.mainInventory[3].stackSize;
        mc.onMouseButton(1, true, 0, 0);
        ticks(3);
        mc.onMouseButton(1, false, 0, 0);
        return before - player().inventory.mainInventory[3].stackSize;
    }

    @Test
    void fastPlacePlacesEveryTickAndOffTheDelayApplies() {
        inWorld();
        press(Keyboard.KEY_4, '4');
        player().rotationPitch = -90;
        ExtendableModule fastPlace = on("FastPlace");
        assertEquals(3, placeUnderCeiling(0));
        fastPlace.setEnabled(false);
        assertEquals(1, placeUnderCeiling(-6));
    }

    private int breakStone() {
        BlockPos pos = new BlockPos(0, 5, 1);
        mc.theWorld.setBlockState(pos, Blocks.stone.getDefaultState());
        mc.onMouseButton(0, true, 0, 0);
        ticks(50);
        mc.onMouseButton(0, false, 0, 0);
        assertTrue(mc.theWorld.isAirBlock(pos));
        return player().inventory.currentItem;
    }

    @Test
    void autoToolSwitchesToThePickaxeForStone() {
        inWorld();
        ExtendableModule autoTool = on("AutoTool");
        assertEquals(2, breakStone());
        assertEquals(2, server().getHeldSlot());
        autoTool.setEnabled(false);
        press(Keyboard.KEY_1, '1');
        assertEquals(0, breakStone());
    }

    private static int items(IInventory inventory) {
        int count = 0;
        for (int i = 0; i < inventory.getSizeInventory(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack != null) count += stack.stackSize;
        }
        return count;
    }

    private void openChest() {
        player().rotationYaw = -90;
        player().rotationPitch = 30;
        mc.onMouseButton(1, true, 0, 0);
        assertInstanceOf(GuiChest.class, mc.currentScreen);
    }

    @Test
    void chestStealerTakesAStackPerDelayAndClosesTheEmptyChest() throws Exception {
        inWorld();
        ExtendableModule stealer = on("ChestStealer");
        IInventory chest = mc.theWorld.getTileEntity(new BlockPos(2, 4, 0));
        openChest();
        for (int left : new int[]{24, 19, 16, 0}) {
            Thread.sleep(110);
            ticks(2);
            assertEquals(left, items(chest));
        }
        assertNull(mc.currentScreen);
        assertEquals(84 + 56, items(player().inventory));

        stealer.setEnabled(false);
        chest.setInventorySlotContents(0, new ItemStack(Items.apple, 1));
        openChest();
        Thread.sleep(110);
        ticks(2);
        assertEquals(1, items(chest));
        assertInstanceOf(GuiChest.class, mc.currentScreen);
    }

    @Test
    void disablerHoldsBackTransactionConfirmationsOnly() {
        inWorld();
        ExtendableModule disabler = on("Disabler");
        server().sendPacketToClient(new S32PacketConfirmTransaction(0, (short) 1, false));
        sendChat("hello");
        assertTrue(received(C01PacketChatMessage.class));
        assertTrue(!received(C0FPacketConfirmTransaction.class));
        disabler.setEnabled(false);
        server().sendPacketToClient(new S32PacketConfirmTransaction(0, (short) 2, false));
        assertTrue(received(C0FPacketConfirmTransaction.class));
    }

    @Test
    void antiExploitDropsExplosionsBeyondTheLimit() {
        inWorld();
        ExtendableModule antiExploit = on("AntiExploit");
        server().sendPacketToClient(new S27PacketExplosion(0, 4, 0, 4, 0, 50, 0));
        assertEquals(0, player().motionY);
        server().sendPacketToClient(new S27PacketExplosion(0, 4, 0, 4, 0.5f, 0.5f, 0));
        assertEquals(0.5, player().motionY);
        assertEquals(0.5, player().motionX);
        antiExploit.setEnabled(false);
        server().sendPacketToClient(new S27PacketExplosion(0, 4, 0, 4, 0, 50, 0));
        assertEquals(50.5, player().motionY);
    }

    @Test
    void nameProtectShowsTheNameSettingInChat() {
        inWorld();
        ExtendableModule nameProtect = on("NameProtect");
        ((TextSetting) nameProtect.getSettingByName("Name")).setValue("Hidden");
        sendChat("hello");
        assertEquals("<Hidden> hello", lastChat());
        nameProtect.setEnabled(false);
        sendChat("hello");
        assertEquals("<Tester> hello", lastChat());
    }
}
