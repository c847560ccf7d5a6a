// Stand-in of the game's living entity: plain own code, not Mojang's.
package net.minecraft.entity;

import io.minotor.Minotor;
import io.minotor.extendables.event.impl.player.movement.JumpTicksEvent;

import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public int hurtTime;
    public int hurtResistantTime;
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public float moveStrafing;
    public float moveForward;
    public float rotationYawHead;
    public float renderYawOffset;

    protected boolean isJumping;
    protected int jumpTicks;

    private float health;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.health = getMaxHealth();
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public void setHealth(float health) {
        this.health = MathHelper.clamp_float(health, 0.0F, getMaxHealth());
    }

    public void heal(float amount) {
        setHealth(health + amount);
    }

    public int getTotalArmorValue() {
        return 0;
    }

    @Override
    public boolean isEntityAlive() {
        return !isDead && health > 0.0F;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (!isEntityAlive() || hurtResistantTime > 10) return false;
        setHealth(health - amount);
        hurtTime = 10;
        hurtResistantTime = 20;
        if (health <= 0.0F) onDeath(source);
        return true;
    }

    public void onDeath(DamageSource source) {
        setDead();
    }

    public void fall(float distance) {
        float damage = distance - 3.0F;
        if (damage > 0.0F) attackEntityFrom(DamageSource.fall, damage);
    }

    public void jump() {
        motionY = 0.42D;
        if (isSprinting()) {
            float yaw = (float) Math.toRadians(rotationYaw);
            motionX -= MathHelper.sin(yaw) * 0.2F;
            motionZ += MathHelper.cos(yaw) * 0.2F;
        }
    }

    public void swingItem() {
        if (!isSwingInProgress || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            isSwingInProgress = true;
        }
    }

    public boolean canEntityBeSeen(Entity other) {
        return worldObj.rayTraceBlocks(getPositionEyes(1.0F), new Vec3(other.posX, other.posY + other.getEyeHeight(), other.posZ)) == null;
    }

    public float getAIMoveSpeed() {
        return isSprinting() ? 0.13F : 0.1F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (posY < -64.0D) attackEntityFrom(DamageSource.outOfWorld, 4.0F);
        if (hurtTime > 0) hurtTime--;
        if (hurtResistantTime > 0) hurtResistantTime--;
        if (isSwingInProgress && ++swingProgressInt >= 6) {
            swingProgressInt = 0;
            isSwingInProgress = false;
        }
        onLivingUpdate();
    }

    public void onLivingUpdate() {
        if (jumpTicks > 0) jumpTicks--;
        if (!isJumping) {
            jumpTicks = 0;
        } else if (onGround && jumpTicks == 0) {
            jump();
            jumpTicks = Minotor.getEventManager().call(new JumpTicksEvent(10)).getJumpTicks();
        }
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        moveEntityWithHeading(moveStrafing, moveForward);
    }

    public void moveEntityWithHeading(float strafe, float forward) {
        float friction = onGround ? 0.6F * 0.91F : 0.91F;
        float speed = onGround ? getAIMoveSpeed() : (isSprinting() ? 0.026F : 0.02F);
        moveFlying(strafe, forward, speed);
        moveEntity(motionX, motionY, motionZ);
        motionY = (motionY - 0.08D) * 0.98D;
        motionX *= friction;
        motionZ *= friction;
    }

    public void moveFlying(float strafe, float forward, float speed) {
        float length = strafe * strafe + forward * forward;
        if (length < 1.0E-4F) return;
        length = Math.max(1.0F, MathHelper.sqrt_float(length));
        strafe *= speed / length;
        forward *= speed / length;
        float yaw = (float) Math.toRadians(rotationYaw);
        float sin = MathHelper.sin(yaw);
        float cos = MathHelper.cos(yaw);
        motionX += strafe * cos - forward * sin;
        motionZ += forward * cos + strafe * sin;
    }
}
