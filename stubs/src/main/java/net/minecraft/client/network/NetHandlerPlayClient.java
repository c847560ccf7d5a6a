// Stand-in of the game's client connection: plain own code, not Mojang's. It talks to the in-memory server.
package net.minecraft.client.network;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.world.network.PacketEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0FPacketConfirmTransaction;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S32PacketConfirmTransaction;
import net.minecraft.server.integrated.IntegratedServer;

public class NetHandlerPlayClient {
    private final Minecraft gameController;
    private final IntegratedServer server;
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetHandlerPlayClient(Minecraft gameController, IntegratedServer server) {
        this.gameController = gameController;
        this.server = server;
    }

    public IntegratedServer getServer() {
        return server;
    }

    public void addToSendQueue(Packet packet) {
        if (!isCancelled(packet)) server.processPacket(packet);
    }

    /**
     * Only four server packet types are handled here; the game's handler has one method per
     * packet.
     */
    public void handlePacket(Packet packet) {
        if (isCancelled(packet)) return;
        if (packet instanceof S02PacketChat chat) {
            gameController.ingameGUI.getChatGUI().printChatMessage(chat.getChatComponent());
        } else if (packet instanceof S12PacketEntityVelocity velocity) {
            handleEntityVelocity(velocity);
        } else if (packet instanceof S27PacketExplosion explosion) {
            // Only the push is applied; the game also runs the explosion's block and particle
            // effects.
            gameController.thePlayer.motionX += explosion.getMotionX();
            gameController.thePlayer.motionY += explosion.getMotionY();
            gameController.thePlayer.motionZ += explosion.getMotionZ();
        } else if (packet instanceof S32PacketConfirmTransaction transaction && !transaction.isAccepted()) {
            // The game replies only when the window id matches the inventory or open container;
            // here every rejected transaction is answered.
            addToSendQueue(new C0FPacketConfirmTransaction(transaction.getWindowId(), transaction.getActionNumber(), true));
        }
    }

    private void handleEntityVelocity(S12PacketEntityVelocity packet) {
        Entity entity = gameController.theWorld.getEntityByID(packet.getEntityID());
        if (entity != null) {
            entity.setVelocity(packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
        }
    }

    private static boolean isCancelled(Packet packet) {
        return Minotor.getEventManager().call(new PacketEvent(packet)).isCancelled();
    }

    public void addPlayerInfo(EntityPlayer player) {
        playerInfoMap.put(player.getUniqueID(), new NetworkPlayerInfo(0));
    }

    public NetworkPlayerInfo getPlayerInfo(UUID uniqueId) {
        return playerInfoMap.get(uniqueId);
    }
}
