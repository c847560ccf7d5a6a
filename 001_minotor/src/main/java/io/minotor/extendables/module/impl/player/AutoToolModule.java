package io.minotor.extendables.module.impl.player;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C09PacketHeldItemChange;

public class AutoToolModule extends ExtendableModule {
    public AutoToolModule() {
        super("AutoTool", "Switches to the best tool when breaking a block", ModuleCategory.PLAYER);
    }

    @Listen
    public void onPacket(PacketEvent event) {
        if (event.getPacket() instanceof C07PacketPlayerDigging packet && packet.getStatus() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK) {
            Block block = getWorld().getBlockState(packet.getPosition()).getBlock();

            int bestSlot = getPlayer().inventory.currentItem;
            float bestStrength = getStrength(getPlayer().inventory.mainInventory[bestSlot], block);

            for (int i = 0; i < 9; i++) {
                float strength = getStrength(getPlayer().inventory.mainInventory[i], block);
                if (strength > bestStrength) {
                    bestStrength = strength;
                    bestSlot = i;
                }
            }

            if (bestSlot != getPlayer().inventory.currentItem) {
                getPlayer().inventory.currentItem = bestSlot;
                sendPacket(new C09PacketHeldItemChange(bestSlot));
            }
        }
    }

    private float getStrength(ItemStack stack, Block block) {
        return stack == null ? 1.0f : stack.getStrVsBlock(block);
    }
}
