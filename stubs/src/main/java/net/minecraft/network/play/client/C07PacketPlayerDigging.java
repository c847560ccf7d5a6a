// Stand-in of the game's digging packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet {
    private final Action status;
    private final BlockPos position;

    public C07PacketPlayerDigging(Action status, BlockPos position, EnumFacing facing) {
        this.status = status;
        this.position = position;
    }

    public Action getStatus() {
        return status;
    }

    public BlockPos getPosition() {
        return position;
    }

    /**
     * Lacks the game's DROP_ALL_ITEMS and DROP_ITEM actions.
     */
    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        RELEASE_USE_ITEM
    }
}
