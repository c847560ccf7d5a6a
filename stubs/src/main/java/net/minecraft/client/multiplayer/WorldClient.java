// Stand-in of the game's client world: plain own code, not Mojang's.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final NetHandlerPlayClient sendQueue;

    /**
     * Only the connection is taken; the game's constructor also needs world settings, dimension,
     * difficulty and a profiler.
     */
    public WorldClient(NetHandlerPlayClient sendQueue) {
        this.sendQueue = sendQueue;
    }

    public List<EntityPlayer> getPlayerListFromTab() {
        return playerEntities.stream().filter(player -> sendQueue.getPlayerInfo(player.getUniqueID()) != null).toList();
    }

    public static void loadFlatWorld(Minecraft mc) {
        IntegratedServer server = new IntegratedServer();
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(mc, server);
        WorldClient world = new WorldClient(netHandler);
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                world.setBlockState(new BlockPos(x, 2, z), Blocks.stone.getDefaultState());
                world.setBlockState(new BlockPos(x, 3, z), Blocks.grass.getDefaultState());
            }
        }
        world.setSpawnPoint(new BlockPos(0, 4, 0));

        BlockPos chestPos = new BlockPos(2, 4, 0);
        world.setBlockState(chestPos, Blocks.chest.getDefaultState());
        TileEntityChest chest = world.getTileEntity(chestPos);
        chest.setInventorySlotContents(0, new ItemStack(Blocks.stone, 32));
        chest.setInventorySlotContents(1, new ItemStack(Items.apple, 5));
        chest.setInventorySlotContents(2, new ItemStack(Items.gold_ingot, 3));
        chest.setInventorySlotContents(4, new ItemStack(Blocks.dirt, 16));

        EntityPlayerSP player = new EntityPlayerSP(mc, world, netHandler);
        player.setLocationAndAngles(0.5D, 4.0D, 0.5D, 0.0F, 0.0F);
        player.inventory.setInventorySlotContents(0, new ItemStack(Items.iron_sword));
        player.inventory.setInventorySlotContents(1, new ItemStack(Items.iron_axe));
        player.inventory.setInventorySlotContents(2, new ItemStack(Items.iron_pickaxe));
        player.inventory.setInventorySlotContents(3, new ItemStack(Blocks.planks, 64));
        player.inventory.setInventorySlotContents(4, new ItemStack(Items.bread, 16));
        player.inventory.setInventorySlotContents(5, new ItemStack(Items.bow));
        server.connect(world, player, netHandler);

        server.addPlayer(place(new EntityOtherPlayerMP(world, "Steve"), 0.5D, 3.5D));
        world.spawnEntityInWorld(place(new EntityZombie(world), 3.5D, 3.5D));
        world.spawnEntityInWorld(place(new EntityPig(world), -3.5D, 3.5D));
        world.spawnEntityInWorld(place(new EntityArmorStand(world), 0.5D, -3.5D));

        mc.theWorld = world;
        mc.thePlayer = player;
        mc.playerController = new PlayerControllerMP(mc, netHandler);
    }

    private static <T extends Entity> T place(T entity, double x, double z) {
        entity.setLocationAndAngles(x, 4.0D, z, 180.0F, 0.0F);
        return entity;
    }
}
