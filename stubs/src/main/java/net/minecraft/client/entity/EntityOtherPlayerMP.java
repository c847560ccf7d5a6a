// Stand-in of the game's other player: plain own code, not Mojang's.
package net.minecraft.client.entity;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World worldIn, String name) {
        super(worldIn, name);
    }
}
