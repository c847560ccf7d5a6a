package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.player.combat.AttackEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;

import net.minecraft.network.play.client.C03PacketPlayer;

public class CriticalsModule extends ExtendableModule {
    public CriticalsModule() {
        super("Criticals", "Ensures all your attacks result in critical hits", ModuleCategory.COMBAT);
    }

    private final ArraySetting mode = new ArraySetting("Mode", new String[] {"Jump", "Packet"} ,this);

    @Listen
    public void onAttack(AttackEvent event) {
        switch (mode.getValue()) {
            case "Jump":
                if (getPlayer().onGround) {
                    getPlayer().jump();
                }
                break;

            case "Packet":
                getMinecraft().getNetHandler().addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(getPlayer().posX, getPlayer().posY + 0.25, getPlayer().posZ, false));
                getMinecraft().getNetHandler().addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(getPlayer().posX, getPlayer().posY, getPlayer().posZ, false));
                break;
        }
    }
}
