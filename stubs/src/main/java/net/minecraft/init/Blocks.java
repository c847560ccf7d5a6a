// Stand-in of the game's block registry: plain own code, not Mojang's.
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;

public class Blocks {
    private static final Map<String, Block> BY_NAME = new HashMap<>();

    public static final Block air = register(new BlockAir());
    public static final Block stone = register(new Block("stone", "Stone", 1.5F));
    public static final Block grass = register(new Block("grass", "Grass Block", 0.6F));
    public static final Block dirt = register(new Block("dirt", "Dirt", 0.5F));
    public static final Block planks = register(new Block("planks", "Wooden Planks", 2.0F));
    public static final Block chest = register(new BlockChest());

    private static Block register(Block block) {
        BY_NAME.put(block.getRegistryName(), block);
        return block;
    }

    public static Block getByName(String name) {
        return BY_NAME.get(name);
    }
}
