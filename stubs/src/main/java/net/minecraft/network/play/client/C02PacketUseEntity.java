// Stand-in of the game's entity use packet: plain own code, not Mojang's.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class C02PacketUseEntity implements Packet {
    private final int entityId;
    private final Action action;

    public C02PacketUseEntity(Entity entity, Action action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public Entity getEntityFromWorld(World worldIn) {
        return worldIn.getEntityByID(entityId);
    }

    public Action getAction() {
        return action;
    }

    /**
     * Only ATTACK exists; the game's enum also has INTERACT and INTERACT_AT.
     */
    public enum Action {
        ATTACK
    }
}
