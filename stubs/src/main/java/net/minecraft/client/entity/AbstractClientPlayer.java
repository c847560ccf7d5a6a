// Stand-in of the game's client-side player: plain own code, not Mojang's.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World worldIn, String name) {
        super(worldIn, name);
    }

    public ResourceLocation getLocationSkin() {
        return new ResourceLocation("skins/" + getName());
    }
}
