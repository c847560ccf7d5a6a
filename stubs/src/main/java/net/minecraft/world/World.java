// Stand-in of the game's world: plain own code, not Mojang's.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();

    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntityChest> chests = new HashMap<>();
    private BlockPos spawnPoint = BlockPos.ORIGIN;

    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.air);
    }

    /**
     * Only the block is kept, so state properties are lost and any height is taken with true,
     * while the game stores the full state and returns false outside its height range.
     */
    public boolean setBlockState(BlockPos pos, IBlockState state) {
        Block block = state.getBlock();
        if (block == Blocks.air) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, block);
        }
        if (block instanceof BlockChest) {
            chests.put(pos, new TileEntityChest());
        } else {
            chests.remove(pos);
        }
        return true;
    }

    public boolean isAirBlock(BlockPos pos) {
        return getBlockState(pos).getBlock() == Blocks.air;
    }

    /**
     * Only chests have an entry here, while the game returns any kind of tile entity.
     */
    public TileEntityChest getTileEntity(BlockPos pos) {
        return chests.get(pos);
    }

    public BlockPos getSpawnPoint() {
        return spawnPoint;
    }

    public void setSpawnPoint(BlockPos spawnPoint) {
        this.spawnPoint = spawnPoint;
    }

    public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        for (int x = MathHelper.floor_double(box.minX); x <= MathHelper.floor_double(box.maxX); x++) {
            for (int y = MathHelper.floor_double(box.minY); y <= MathHelper.floor_double(box.maxY); y++) {
                for (int z = MathHelper.floor_double(box.minZ); z <= MathHelper.floor_double(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = getBlockState(pos);
                    // One box is taken per block and no entity boxes are added, while the game
                    // adds every box a block reports plus nearby entities' collision boxes.
                    AxisAlignedBB blockBox = state.getBlock().getCollisionBoundingBox(this, pos, state);
                    if (blockBox != null && blockBox.intersectsWith(box)) boxes.add(blockBox);
                }
            }
        }
        return boxes;
    }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity excluded, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : loadedEntityList) {
            if (entity != excluded && entity.getEntityBoundingBox().intersectsWith(box)) found.add(entity);
        }
        return found;
    }

    public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end) {
        MovingObjectPosition nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int x = MathHelper.floor_double(Math.min(start.xCoord, end.xCoord)); x <= MathHelper.floor_double(Math.max(start.xCoord, end.xCoord)); x++) {
            for (int y = MathHelper.floor_double(Math.min(start.yCoord, end.yCoord)); y <= MathHelper.floor_double(Math.max(start.yCoord, end.yCoord)); y++) {
                for (int z = MathHelper.floor_double(Math.min(start.zCoord, end.zCoord)); z <= MathHelper.floor_double(Math.max(start.zCoord, end.zCoord)); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = getBlockState(pos);
                    AxisAlignedBB blockBox = state.getBlock().getCollisionBoundingBox(this, pos, state);
                    MovingObjectPosition hit = blockBox == null ? null : blockBox.calculateIntercept(start, end);
                    if (hit != null && start.squareDistanceTo(hit.hitVec) < nearestDistance) {
                        nearestDistance = start.squareDistanceTo(hit.hitVec);
                        nearest = new MovingObjectPosition(hit.hitVec, hit.sideHit, pos);
                    }
                }
            }
        }
        return nearest;
    }

    public Entity getEntityByID(int id) {
        for (Entity entity : loadedEntityList) {
            if (entity.getEntityId() == id) return entity;
        }
        return null;
    }

    public boolean spawnEntityInWorld(Entity entity) {
        entity.worldObj = this;
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer player) playerEntities.add(player);
        return true;
    }

    public void removeEntity(Entity entity) {
        entity.setDead();
        // The entity leaves the loaded list at once, while the game only marks it dead here and
        // drops it during the next entity update.
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public void updateEntities() {
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            if (!entity.isDead) entity.onUpdate();
            if (entity.isDead) removeEntity(entity);
        }
    }
}
