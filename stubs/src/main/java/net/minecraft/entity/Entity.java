// Stand-in of the game's entity: plain own code, not Mojang's.
package net.minecraft.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity {
    private static int nextEntityID;

    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public float fallDistance;
    public boolean isDead;
    public int ticksExisted;
    public float width = 0.6F;
    public float height = 1.8F;

    private final int entityId = nextEntityID++;
    private final UUID entityUniqueID = UUID.randomUUID();
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private boolean sneaking;
    private boolean sprinting;

    public Entity(World worldIn) {
        this.worldObj = worldIn;
        setPosition(0, 0, 0);
    }

    public int getEntityId() {
        return entityId;
    }

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public String getName() {
        return getClass().getSimpleName().replaceFirst("^Entity", "");
    }

    public IChatComponent getDisplayName() {
        return new ChatComponentText(getName());
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        setPosition(posX, posY, posZ);
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        double half = width / 2.0D;
        boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + height, z + half);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        prevPosX = lastTickPosX = x;
        prevPosY = lastTickPosY = y;
        prevPosZ = lastTickPosZ = z;
        prevRotationYaw = rotationYaw = yaw;
        prevRotationPitch = rotationPitch = pitch;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        return boundingBox;
    }

    public void setEntityBoundingBox(AxisAlignedBB boundingBox) {
        this.boundingBox = boundingBox;
    }

    public float getCollisionBorderSize() {
        return 0.1F;
    }

    public boolean canBeCollidedWith() {
        return !isDead;
    }

    public void onUpdate() {
        lastTickPosX = prevPosX = posX;
        lastTickPosY = prevPosY = posY;
        lastTickPosZ = prevPosZ = posZ;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        ticksExisted++;
    }

    public void moveEntity(double x, double y, double z) {
        if (onGround && isSneaking()) {
            double step = 0.05D;
            while (x != 0 && isAirBelow(x, 0)) x = Math.abs(x) < step ? 0 : x - Math.signum(x) * step;
            while (z != 0 && isAirBelow(0, z)) z = Math.abs(z) < step ? 0 : z - Math.signum(z) * step;
            while (x != 0 && z != 0 && isAirBelow(x, z)) {
                x = Math.abs(x) < step ? 0 : x - Math.signum(x) * step;
                z = Math.abs(z) < step ? 0 : z - Math.signum(z) * step;
            }
        }

        double wantedX = x;
        double wantedY = y;
        double wantedZ = z;
        AxisAlignedBB box = getEntityBoundingBox();
        List<AxisAlignedBB> obstacles = worldObj.getCollidingBoundingBoxes(this, box.addCoord(x, y, z));

        for (AxisAlignedBB obstacle : obstacles) y = obstacle.calculateYOffset(box, y);
        box = box.offset(0, y, 0);
        for (AxisAlignedBB obstacle : obstacles) x = obstacle.calculateXOffset(box, x);
        box = box.offset(x, 0, 0);
        for (AxisAlignedBB obstacle : obstacles) z = obstacle.calculateZOffset(box, z);
        box = box.offset(0, 0, z);

        setEntityBoundingBox(box);
        posX = (box.minX + box.maxX) / 2.0D;
        posY = box.minY;
        posZ = (box.minZ + box.maxZ) / 2.0D;

        isCollidedHorizontally = wantedX != x || wantedZ != z;
        isCollidedVertically = wantedY != y;
        onGround = isCollidedVertically && wantedY < 0;
        if (onGround) {
            fallDistance = 0;
        } else if (y < 0) {
            fallDistance -= (float) y;
        }
        if (wantedX != x) motionX = 0;
        if (wantedY != y) motionY = 0;
        if (wantedZ != z) motionZ = 0;
    }

    private boolean isAirBelow(double x, double z) {
        return worldObj.getCollidingBoundingBoxes(this, getEntityBoundingBox().offset(x, -1.0D, z)).isEmpty();
    }

    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public float getEyeHeight() {
        return height * 0.85F;
    }

    public Vec3 getPositionEyes(float partialTicks) {
        return new Vec3(prevPosX + (posX - prevPosX) * partialTicks,
                prevPosY + (posY - prevPosY) * partialTicks + getEyeHeight(),
                prevPosZ + (posZ - prevPosZ) * partialTicks);
    }

    public Vec3 getLook(float partialTicks) {
        float yaw = (float) Math.toRadians(prevRotationYaw + (rotationYaw - prevRotationYaw) * partialTicks);
        float pitch = (float) Math.toRadians(prevRotationPitch + (rotationPitch - prevRotationPitch) * partialTicks);
        float horizontal = MathHelper.cos(pitch);
        return new Vec3(-MathHelper.sin(yaw) * horizontal, -MathHelper.sin(pitch), MathHelper.cos(yaw) * horizontal);
    }

    public MovingObjectPosition rayTrace(double distance, float partialTicks) {
        Vec3 eyes = getPositionEyes(partialTicks);
        Vec3 look = getLook(partialTicks);
        return worldObj.rayTraceBlocks(eyes, eyes.addVector(look.xCoord * distance, look.yCoord * distance, look.zCoord * distance));
    }

    public EnumFacing getHorizontalFacing() {
        return EnumFacing.getHorizontal(MathHelper.floor_double(rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    public float getDistanceToEntity(Entity other) {
        return MathHelper.sqrt_double(getDistanceSqToEntity(other));
    }

    public double getDistanceSqToEntity(Entity other) {
        return getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void setDead() {
        isDead = true;
    }

    public boolean isEntityAlive() {
        return !isDead;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInvisible() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName() + "'/" + entityId + ", " + posX + ", " + posY + ", " + posZ + "]";
    }
}
