package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.NumberSetting;

import net.minecraft.network.play.server.S12PacketEntityVelocity;

public class VelocityModule extends ExtendableModule {
    public VelocityModule() {
        super("Velocity", "Reduces or removes the knockback you take", ModuleCategory.COMBAT);
    }

    private final NumberSetting horizontal = new NumberSetting("Horizontal", 0, 100, 0, this);
    private final NumberSetting vertical = new NumberSetting("Vertical", 0, 100, 0, this);

    @Override
    public String getSuffix() {
        return horizontal.getValue().intValue() + "% " + vertical.getValue().intValue() + "%";
    }

    @Listen
    public void onPacket(PacketEvent event) {
        if (event.getPacket() instanceof S12PacketEntityVelocity packet && getPlayer() != null && packet.getEntityID() == getPlayer().getEntityId()) {
            int horizontalPercent = horizontal.getValue().intValue();
            int verticalPercent = vertical.getValue().intValue();

            if (horizontalPercent == 0 && verticalPercent == 0) {
                event.setCancelled(true);
                return;
            }

            packet.motionX = packet.motionX * horizontalPercent / 100;
            packet.motionY = packet.motionY * verticalPercent / 100;
            packet.motionZ = packet.motionZ * horizontalPercent / 100;
        }
    }
}
