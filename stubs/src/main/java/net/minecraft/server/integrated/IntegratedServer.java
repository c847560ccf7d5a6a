// Stand-in of the game's singleplayer server: plain own code, not Mojang's.
package net.minecraft.server.integrated;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockChest;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S32PacketConfirmTransaction;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class IntegratedServer {
    public final List<Packet> receivedPackets = new ArrayList<>();

    private World world;
    private EntityPlayer player;
    private NetHandlerPlayClient client;
    private int heldSlot;
    private double lastY;
    private float fallDistance;

    public void connect(World world, EntityPlayer player, NetHandlerPlayClient client) {
        this.world = world;
        this.player = player;
        this.client = client;
        this.lastY = player.posY;
        this.heldSlot = player.inventory.currentItem;
        addPlayer(player);
    }

    public void addPlayer(EntityPlayer other) {
        world.spawnEntityInWorld(other);
        client.addPlayerInfo(other);
    }

    public void sendPacketToClient(Packet packet) {
        client.handlePacket(packet);
    }

    public int getHeldSlot() {
        return heldSlot;
    }

    public void processPacket(Packet packet) {
        receivedPackets.add(packet);
        if (packet instanceof C03PacketPlayer move) {
            processPlayer(move);
        } else if (packet instanceof C01PacketChatMessage chat) {
            sendPacketToClient(new S02PacketChat(new ChatComponentText("<" + player.getName() + "> " + chat.getMessage())));
        } else if (packet instanceof C02PacketUseEntity use && use.getAction() == C02PacketUseEntity.Action.ATTACK) {
            processAttack(use.getEntityFromWorld(world));
        } else if (packet instanceof C07PacketPlayerDigging digging && digging.getStatus() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK) {
            processBlockBroken(digging.getPosition());
        } else if (packet instanceof C08PacketPlayerBlockPlacement placement && placement.getPlacedBlockDirection() != 255) {
            processBlockPlacement(placement.getPosition(), EnumFacing.getFront(placement.getPlacedBlockDirection()));
        } else if (packet instanceof C09PacketHeldItemChange change && change.getSlotId() >= 0 && change.getSlotId() < 9) {
            // The slot is kept here only; the game's server writes it into the player's inventory
            // currentItem.
            heldSlot = change.getSlotId();
        } else if (packet instanceof C0EPacketClickWindow click) {
            processClickWindow(click);
        }
    }

    private void processPlayer(C03PacketPlayer packet) {
        if (packet.isMoving()) {
            if (!packet.isOnGround() && packet.getPositionY() < lastY) fallDistance += (float) (lastY - packet.getPositionY());
            lastY = packet.getPositionY();
        }
        if (packet.isOnGround()) {
            player.fall(fallDistance);
            fallDistance = 0;
        }
    }

    private void processAttack(Entity target) {
        if (!(target instanceof EntityLivingBase living) || target == player || player.getDistanceSqToEntity(target) >= 36.0D) return;
        ItemStack held = player.inventory.getStackInSlot(heldSlot);
        float damage = held == null ? 1.0F : held.getItem().getDamageVsEntity();
        if (!living.attackEntityFrom(DamageSource.causePlayerDamage(player), damage)) return;

        double dx = target.posX - player.posX;
        double dz = target.posZ - player.posZ;
        double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
        // Sends a fixed 0.4 velocity away from the player, ignoring the target's current motion;
        // the game's knockback adds to the target's halved motion.
        sendPacketToClient(new S12PacketEntityVelocity(target.getEntityId(), dx / length * 0.4D, 0.4D, dz / length * 0.4D));

        if (living.getHealth() <= 0.0F) {
            sendPacketToClient(new S02PacketChat(new ChatComponentText(target.getName() + " was slain by " + player.getName())));
        }
    }

    private void processBlockBroken(BlockPos pos) {
        if (!world.isAirBlock(pos) && pos.distanceSqToCenter(player.posX, player.posY + player.getEyeHeight(), player.posZ) < 36.0D) {
            world.setBlockState(pos, Blocks.air.getDefaultState());
        }
    }

    private void processBlockPlacement(BlockPos clicked, EnumFacing side) {
        ItemStack held = player.inventory.getStackInSlot(heldSlot);
        if (held == null || !(held.getItem() instanceof ItemBlock item) || world.getBlockState(clicked).getBlock() instanceof BlockChest) return;
        BlockPos target = clicked.offset(side);
        AxisAlignedBB space = new AxisAlignedBB(target.getX(), target.getY(), target.getZ(), target.getX() + 1, target.getY() + 1, target.getZ() + 1);
        if (!world.isAirBlock(target) || !world.getEntitiesWithinAABBExcludingEntity(null, space).isEmpty()
                || target.distanceSqToCenter(player.posX, player.posY + player.getEyeHeight(), player.posZ) >= 64.0D) return;
        world.setBlockState(target, item.getBlock().getDefaultState());
        if (--held.stackSize <= 0) player.inventory.setInventorySlotContents(heldSlot, null);
    }

    /** The stand-in's client does not apply clicks itself, so the server always asks it to confirm the result. */
    private void processClickWindow(C0EPacketClickWindow packet) {
        if (packet.getWindowId() != player.openContainer.windowId) return;
        player.openContainer.slotClick(packet.getSlotId(), packet.getUsedButton(), packet.getMode(), player);
        sendPacketToClient(new S32PacketConfirmTransaction(packet.getWindowId(), packet.getActionNumber(), false));
    }
}
