package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.TextSetting;

import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatComponentText;

public class NameProtectModule extends ExtendableModule {
    public NameProtectModule() {
        super("NameProtect", "Hides your name in chat and name tags", ModuleCategory.PLAYER);
    }

    private final TextSetting protectedName = new TextSetting("Name", "You", this);

    public String protect(String text) {
        String playerName = getPlayer().getName();
        if (playerName == null || playerName.isEmpty()) return text;
        return text.replace(playerName, protectedName.getValue());
    }

    @Listen
    public void onPacket(PacketEvent event) {
        if (event.getPacket() instanceof S02PacketChat packet && getPlayer() != null) {
            String text = packet.getChatComponent().getUnformattedText();
            String protectedText = protect(text);

            if (!protectedText.equals(text)) {
                event.setCancelled(true);
                getMinecraft().ingameGUI.getChatGUI().printChatMessage(new ChatComponentText(protectedText));
            }
        }
    }
}
