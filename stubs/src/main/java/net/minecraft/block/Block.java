// Stand-in of the game's block: plain own code, not Mojang's. Each block has one state, itself.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block implements IBlockState {
    private final String name;
    private final String localizedName;
    private final float hardness;

    public Block(String name, String localizedName, float hardness) {
        this.name = name;
        this.localizedName = localizedName;
        this.hardness = hardness;
    }

    /** The block registered under the name ("stone", "planks"...), or null. */
    public static Block getBlockFromName(String name) {
        return Blocks.getByName(name);
    }

    @Override
    public Block getBlock() {
        return this;
    }

    public IBlockState getDefaultState() {
        return this;
    }

    public String getRegistryName() {
        return name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public float getBlockHardness(World worldIn, BlockPos pos) {
        return hardness;
    }

    /** The solid box of the block at pos; null for blocks one walks through. */
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }
}
