// Stand-in of the game's local player: plain own code, not Mojang's.
package net.minecraft.client.entity;

import io.minotor.Minotor;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.action.DeathEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.event.impl.player.movement.SlowdownEvent;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient sendQueue;
    public MovementInput movementInput;

    protected final Minecraft mc;

    private double lastReportedPosX;
    private double lastReportedPosY;
    private double lastReportedPosZ;
    private float lastReportedYaw;
    private float lastReportedPitch;
    private int positionUpdateTicks;
    private int windowCounter;

    public EntityPlayerSP(Minecraft mc, World worldIn, NetHandlerPlayClient sendQueue) {
        super(worldIn, mc.getSession().getUsername());
        this.mc = mc;
        this.sendQueue = sendQueue;
        this.movementInput = new MovementInputFromOptions(mc.gameSettings);
    }

    @Override
    public void onUpdate() {
        Minotor.getEventManager().call(new UpdateEvent());
        super.onUpdate();
        onUpdateWalkingPlayer();
    }

    @Override
    public void onLivingUpdate() {
        movementInput.updatePlayerMoveState();
        if (isUsingItem()) {
            SlowdownEvent slowdown = Minotor.getEventManager().call(new SlowdownEvent(0.2F, 0.2F));
            movementInput.moveForward *= slowdown.getForward();
            movementInput.moveStrafe *= slowdown.getStrafe();
        }

        boolean forwardEnough = movementInput.moveForward >= 0.8F;
        // Sprinting starts only from the sprint key here; the real client also starts it on a
        // double tap of forward and needs enough food.
        if (!isSprinting() && onGround && forwardEnough && !isUsingItem() && mc.gameSettings.keyBindSprint.isKeyDown()) {
            setSprinting(true);
        }
        if (isSprinting() && (!forwardEnough || isCollidedHorizontally)) {
            setSprinting(false);
        }

        moveStrafing = movementInput.moveStrafe;
        moveForward = movementInput.moveForward;
        isJumping = movementInput.jump;
        setSneaking(movementInput.sneak);
        super.onLivingUpdate();
    }

    public void onUpdateWalkingPlayer() {
        MotionEvent event = Minotor.getEventManager().call(new MotionEvent(ExtendableEvent.State.PRE, posX, posY, posZ, rotationYaw, rotationPitch, onGround));

        double dx = event.getX() - lastReportedPosX;
        double dy = event.getY() - lastReportedPosY;
        double dz = event.getZ() - lastReportedPosZ;
        boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4D || ++positionUpdateTicks >= 20;
        boolean rotated = event.getYaw() != lastReportedYaw || event.getPitch() != lastReportedPitch;

        Packet packet;
        if (moved && rotated) {
            packet = new C03PacketPlayer.C06PacketPlayerPosLook(event.getX(), event.getY(), event.getZ(), event.getYaw(), event.getPitch(), event.isOnGround());
        } else if (moved) {
            packet = new C03PacketPlayer.C04PacketPlayerPosition(event.getX(), event.getY(), event.getZ(), event.isOnGround());
        } else if (rotated) {
            packet = new C03PacketPlayer.C05PacketPlayerLook(event.getYaw(), event.getPitch(), event.isOnGround());
        } else {
            packet = new C03PacketPlayer(event.isOnGround());
        }
        // No sprint or sneak action packets are sent here, unlike the real client.
        sendQueue.addToSendQueue(packet);

        if (moved) {
            lastReportedPosX = event.getX();
            lastReportedPosY = event.getY();
            lastReportedPosZ = event.getZ();
            positionUpdateTicks = 0;
        }
        if (rotated) {
            lastReportedYaw = event.getYaw();
            lastReportedPitch = event.getPitch();
        }

        Minotor.getEventManager().call(new MotionEvent(ExtendableEvent.State.POST, event.getX(), event.getY(), event.getZ(), event.getYaw(), event.getPitch(), event.isOnGround()));
    }

    public void sendChatMessage(String message) {
        sendQueue.addToSendQueue(new C01PacketChatMessage(message));
    }

    @Override
    public void swingItem() {
        super.swingItem();
        sendQueue.addToSendQueue(new C0APacketAnimation());
    }

    @Override
    public void closeScreen() {
        sendQueue.addToSendQueue(new C0DPacketCloseWindow(openContainer.windowId));
        inventory.setItemStack(null);
        super.closeScreen();
        mc.displayGuiScreen(null);
    }

    public void displayGUIChest(IInventory chestInventory) {
        openContainer = new ContainerChest(inventory, chestInventory, this);
        // Window ids come from a local counter here; in the real game the server assigns them.
        openContainer.windowId = ++windowCounter;
        mc.displayGuiScreen(new GuiChest(inventory, chestInventory));
    }

    @Override
    public void onDeath(DamageSource source) {
        Minotor.getEventManager().call(new DeathEvent(source, rotationYaw));
        // The player respawns at once here; the real client shows a death screen and waits for the
        // player to ask to respawn.
        respawnPlayer();
    }

    public void respawnPlayer() {
        BlockPos spawn = worldObj.getSpawnPoint();
        setHealth(getMaxHealth());
        hurtTime = 0;
        fallDistance = 0;
        setVelocity(0, 0, 0);
        clearItemInUse();
        setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, rotationYaw, rotationPitch);
    }
}
