// Stand-in of the game's player: plain own code, not Mojang's.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer inventory = new InventoryPlayer(this);
    public Container inventoryContainer = new ContainerPlayer(inventory);
    public Container openContainer = inventoryContainer;
    public float cameraYaw;

    private final String name;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        setSize(0.6F, 1.8F);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    public ItemStack getHeldItem() {
        return inventory.getCurrentItem();
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void setItemInUse(ItemStack stack, int duration) {
        if (stack == getHeldItem()) {
            itemInUse = stack;
            itemInUseCount = duration;
        }
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public boolean isBlocking() {
        return isUsingItem() && itemInUse.getItemUseAction() == EnumAction.BLOCK;
    }

    public void stopUsingItem() {
        clearItemInUse();
    }

    public void clearItemInUse() {
        itemInUse = null;
        itemInUseCount = 0;
    }

    protected void onItemUseFinish() {
        itemInUse.onItemUseFinish(worldObj, this);
        if (itemInUse.stackSize <= 0) inventory.setInventorySlotContents(inventory.currentItem, null);
        clearItemInUse();
    }

    public void closeScreen() {
        openContainer = inventoryContainer;
    }

    @Override
    public void onUpdate() {
        if (itemInUse != null) {
            if (itemInUse != getHeldItem()) {
                clearItemInUse();
            } else if (--itemInUseCount <= 0) {
                onItemUseFinish();
            }
        }
        super.onUpdate();
    }
}
