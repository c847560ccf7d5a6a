/*
 * An interface whose default methods give implementers short access to the running game client,
 * its local player and its world. It also provides chat output, packet sending, a movement-input
 * check and a ping lookup.
 */
package io.minotor.utilities;

import io.minotor.Minotor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.Packet;
import net.minecraft.util.ChatComponentText;

public interface MinecraftUtil {
    default Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    default EntityPlayerSP getPlayer() {
        return getMinecraft().thePlayer;
    }

    default WorldClient getWorld() {
        return getMinecraft().theWorld;
    }

    default void chat(String message) {
        chat(message, true);
    }

    default void chat(String message, boolean prefix) {
        // With the prefix on, the client name is added in brackets using section-sign colour
        // codes. With it off, the text is printed unchanged.
        String line = prefix ? "\u00a77[\u00a76" + Minotor.getInformationManager().getClientName() + "\u00a77]\u00a7f " + message : message;
        getMinecraft().ingameGUI.getChatGUI().printChatMessage(new ChatComponentText(line));
    }

    default boolean isMoving() {
        // Checks the movement input rather than actual motion, and returns false when there is no
        // player.
        return getPlayer() != null && (getPlayer().movementInput.moveForward != 0 || getPlayer().movementInput.moveStrafe != 0);
    }

    default void sendPacket(Packet packet) {
        // Requires a player to exist.
        getPlayer().sendQueue.addToSendQueue(packet);
    }

    default int getPing() {
        // Returns 0 when there is no player. Otherwise it returns the response time recorded in
        // the connection's entry for the player's own id.
        return getPlayer() == null ? 0 : getPlayer().sendQueue.getPlayerInfo(getPlayer().getUniqueID()).getResponseTime();
    }
}
