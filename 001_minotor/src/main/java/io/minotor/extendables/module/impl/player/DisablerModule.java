package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

import net.minecraft.network.play.client.C0FPacketConfirmTransaction;

public class DisablerModule extends ExtendableModule {
    public DisablerModule() {
        super("Disabler", "Holds back transaction confirmations that anticheats rely on", ModuleCategory.PLAYER);
    }

    @Listen
    public void onPacket(PacketEvent event) {
        if (event.getPacket() instanceof C0FPacketConfirmTransaction) {
            event.setCancelled(true);
        }
    }
}
