package io.minotor.extendables.module.impl.movement;

import io.radbus.Listen;
import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.event.impl.player.movement.MotionEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BooleanSetting;

import net.minecraft.block.BlockAir;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class ScaffoldModule extends ExtendableModule {
    public ScaffoldModule() {
        super("Scaffold", "Places blocks beneath you as you walk", ModuleCategory.MOVEMENT);
    }

    private final BooleanSetting swing = new BooleanSetting("Swing", true, this);

    @Listen
    public void onMotion(MotionEvent event) {
        if (event.getState() != ExtendableEvent.State.PRE) return;

        // Half a block down still finds the block under the feet after a first small drop over the edge.
        BlockPos below = new BlockPos(getPlayer().posX, getPlayer().posY - 0.5, getPlayer().posZ);
        if (!isAir(below)) return;

        int slot = getBlockSlot();
        if (slot == -1) return;

        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos neighbour = below.offset(facing);
            if (isAir(neighbour)) continue;

            EnumFacing side = facing.getOpposite();
            Vec3 hitVec = new Vec3(neighbour.getX() + 0.5 + side.getFrontOffsetX() * 0.5,
                    neighbour.getY() + 0.5 + side.getFrontOffsetY() * 0.5,
                    neighbour.getZ() + 0.5 + side.getFrontOffsetZ() * 0.5);

            getPlayer().inventory.currentItem = slot;
            getMinecraft().playerController.onPlayerRightClick(getPlayer(), getWorld(), getPlayer().inventory.mainInventory[slot], neighbour, side, hitVec);

            if (swing.isValue()) {
                getPlayer().swingItem();
            }
            return;
        }
    }

    private boolean isAir(BlockPos pos) {
        return getWorld().getBlockState(pos).getBlock() instanceof BlockAir;
    }

    private int getBlockSlot() {
        ItemStack held = getPlayer().inventory.mainInventory[getPlayer().inventory.currentItem];
        if (held != null && held.getItem() instanceof ItemBlock && held.stackSize > 0) {
            return getPlayer().inventory.currentItem;
        }

        for (int i = 0; i < 9; i++) {
            ItemStack stack = getPlayer().inventory.mainInventory[i];
            if (stack != null && stack.getItem() instanceof ItemBlock && stack.stackSize > 0) {
                return i;
            }
        }
        return -1;
    }
}
