// Stand-in of the game's chest block: plain own code, not Mojang's.
package net.minecraft.block;

public class BlockChest extends Block {
    public BlockChest() {
        super(2.5F);
    }
}
