// Stand-in of the game's block state: plain own code, not Mojang's.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block getBlock();
}
