// Stand-in of the game's block registry: plain own code, not Mojang's.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;

public class Blocks {
    public static final Block air = new BlockAir();
    public static final Block stone = new Block(1.5F);
    public static final Block grass = new Block(0.6F);
    public static final Block dirt = new Block(0.5F);
    public static final Block planks = new Block(2.0F);
    public static final Block chest = new BlockChest();
}
