// Stand-in of the game's block: plain own code, not Mojang's. Each block has one state, itself.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block implements IBlockState {
    private final float hardness;

    public Block(float hardness) {
        this.hardness = hardness;
    }

    @Override
    public Block getBlock() {
        return this;
    }

    public IBlockState getDefaultState() {
        return this;
    }

    public float getBlockHardness(World worldIn, BlockPos pos) {
        return hardness;
    }

    /**
     * This is always a full cube here; the real game uses the block's own bounds.
     */
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }
}
