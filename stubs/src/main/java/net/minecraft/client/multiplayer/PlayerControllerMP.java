// Stand-in of the game's player controller: plain own code, not Mojang's.
package net.minecraft.client.multiplayer;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.player.combat.AttackEvent;
import io.minotor.extendables.event.impl.player.combat.KeepSprintEvent;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private final Minecraft mc;
    private final NetHandlerPlayClient netClientHandler;
    private BlockPos currentBlock;
    private float curBlockDamageMP;
    private boolean isHittingBlock;
    private int currentPlayerItem;

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient netClientHandler) {
        this.mc = mc;
        this.netClientHandler = netClientHandler;
    }

    public float getBlockReachDistance() {
        // Fixed at 4.5, where the game's controller gives 5.0 in creative mode.
        return 4.5F;
    }

    public boolean isHittingBlock() {
        return isHittingBlock;
    }

    public void updateController() {
        syncCurrentPlayItem();
    }

    private void syncCurrentPlayItem() {
        int slot = mc.thePlayer.inventory.currentItem;
        if (slot != currentPlayerItem) {
            currentPlayerItem = slot;
            netClientHandler.addToSendQueue(new C09PacketHeldItemChange(slot));
        }
    }

    /**
     * No damage is dealt here; in the game the sprint slowdown by 0.6 happens inside
     * attackTargetEntityWithCurrentItem and only when the hit lands.
     */
    public void attackEntity(EntityPlayer player, Entity target) {
        boolean slowDown = player.isSprinting();
        Minotor.getEventManager().call(new AttackEvent(player, target));
        if (slowDown) slowDown = !Minotor.getEventManager().call(new KeepSprintEvent()).isCancelled();
        syncCurrentPlayItem();
        netClientHandler.addToSendQueue(new C02PacketUseEntity(target, C02PacketUseEntity.Action.ATTACK));
        if (slowDown) {
            player.motionX *= 0.6D;
            player.motionZ *= 0.6D;
            player.setSprinting(false);
        }
    }

    public boolean sendUseItem(EntityPlayer player, World worldIn, ItemStack stack) {
        syncCurrentPlayItem();
        netClientHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(stack));
        stack.useItemRightClick(worldIn, player);
        return player.isUsingItem();
    }

    public void onStoppedUsingItem(EntityPlayer player) {
        syncCurrentPlayItem();
        netClientHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
        player.stopUsingItem();
    }

    /**
     * Only chests open here; the game lets every clicked block and held item react.
     */
    public boolean onPlayerRightClick(EntityPlayerSP player, WorldClient worldIn, ItemStack stack, BlockPos pos, EnumFacing side, Vec3 hitVec) {
        boolean wasAir = worldIn.isAirBlock(pos.offset(side));
        syncCurrentPlayItem();
        netClientHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(pos, side.getIndex(), stack,
                (float) (hitVec.xCoord - pos.getX()), (float) (hitVec.yCoord - pos.getY()), (float) (hitVec.zCoord - pos.getZ())));
        if (worldIn.getBlockState(pos).getBlock() instanceof BlockChest) {
            player.displayGUIChest(worldIn.getTileEntity(pos));
            return true;
        }
        return wasAir && !worldIn.isAirBlock(pos.offset(side));
    }

    public boolean clickBlock(BlockPos pos, EnumFacing side) {
        if (isHittingBlock && pos.equals(currentBlock)) return true;
        if (isHittingBlock) {
            netClientHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, currentBlock, side));
        }
        syncCurrentPlayItem();
        netClientHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, side));
        isHittingBlock = true;
        currentBlock = pos;
        curBlockDamageMP = 0;
        return true;
    }

    public boolean onPlayerDamageBlock(BlockPos pos, EnumFacing side) {
        if (!isHittingBlock || !pos.equals(currentBlock)) return clickBlock(pos, side);
        syncCurrentPlayItem();
        Block block = mc.theWorld.getBlockState(pos).getBlock();
        ItemStack held = mc.thePlayer.getHeldItem();
        float strength = held == null ? 1.0F : held.getStrVsBlock(block);
        // A block of negative hardness is clamped to 0.01 and breaks fast here, while the game
        // never makes progress on one and divides by 100 instead of 30 when the tool cannot
        // harvest the block.
        curBlockDamageMP += strength / Math.max(block.getBlockHardness(mc.theWorld, pos), 0.01F) / 30.0F;
        if (curBlockDamageMP >= 1.0F) {
            netClientHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, pos, side));
            resetBlockRemoving();
        }
        return true;
    }

    public void resetBlockRemoving() {
        if (isHittingBlock && curBlockDamageMP < 1.0F) {
            netClientHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, currentBlock, EnumFacing.DOWN));
        }
        isHittingBlock = false;
        curBlockDamageMP = 0;
        currentBlock = null;
    }

    public ItemStack windowClick(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
        // Only the packet goes out; the game also calls slotClick on the open container so the
        // items move locally.
        ItemStack clicked = slotId >= 0 && slotId < player.openContainer.inventorySlots.size() ? player.openContainer.getSlot(slotId).getStack() : null;
        short action = player.openContainer.getNextTransactionID(player.inventory);
        netClientHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slotId, mouseButton, mode, clicked == null ? null : clicked.copy(), action));
        return clicked;
    }
}
