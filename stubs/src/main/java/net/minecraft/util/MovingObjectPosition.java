// Stand-in of the game's ray-trace result: plain own code, not Mojang's.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public MovingObjectType typeOfHit;
    public EnumFacing sideHit;
    public Vec3 hitVec;
    public Entity entityHit;

    private final BlockPos blockPos;

    public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec, EnumFacing sideHit, BlockPos blockPos) {
        this.typeOfHit = typeOfHit;
        this.hitVec = hitVec;
        this.sideHit = sideHit;
        this.blockPos = blockPos;
    }

    public MovingObjectPosition(Vec3 hitVec, EnumFacing sideHit, BlockPos blockPos) {
        this(MovingObjectType.BLOCK, hitVec, sideHit, blockPos);
    }

    public MovingObjectPosition(Vec3 hitVec, EnumFacing sideHit) {
        this(hitVec, sideHit, BlockPos.ORIGIN);
    }

    public MovingObjectPosition(Entity entityHit, Vec3 hitVec) {
        this(MovingObjectType.ENTITY, hitVec, null, null);
        this.entityHit = entityHit;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    /**
     * There is no MISS constant here, while the game's enum has MISS, BLOCK and ENTITY in that
     * order.
     */
    public enum MovingObjectType {
        BLOCK,
        ENTITY
    }
}
