// Stand-in of the game's block placement (use item) packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

public class C08PacketPlayerBlockPlacement implements Packet {
    public static final BlockPos NO_BLOCK = new BlockPos(-1, -1, -1);

    private final BlockPos position;
    private final int placedBlockDirection;

    public C08PacketPlayerBlockPlacement(BlockPos position, int placedBlockDirection, ItemStack stack, float facingX, float facingY, float facingZ) {
        this.position = position;
        this.placedBlockDirection = placedBlockDirection;
    }

    public C08PacketPlayerBlockPlacement(ItemStack stack) {
        this(NO_BLOCK, 255, stack, 0.0F, 0.0F, 0.0F);
    }

    public BlockPos getPosition() {
        return position;
    }

    /** The clicked face's index (EnumFacing.getFront), 255 when no block was clicked. */
    public int getPlacedBlockDirection() {
        return placedBlockDirection;
    }
}
