package io.minotor.extendables.module.impl.combat;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.world.tick.UpdateEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class AntiBotModule extends ExtendableModule {

    public AntiBotModule() {
        super("AntiBot", "Attempts to remove bots that obstruct the player's view", ModuleCategory.COMBAT);
    }

    private final ArraySetting mode = new ArraySetting("Mode", new String[] {"Custom", "Hypixel"} , this);

    private final BlockSetting customSettings = (BlockSetting) new BlockSetting("Custom", false, this).setHidden(() -> !mode.is("Custom"));
    private final NumberSetting customTicksExisted = (NumberSetting) new NumberSetting("TicksExisted", 1, 100, 20, this).setHidden(() -> !customSettings.isValue() || !mode.is("Custom"));
    private final BooleanSetting customNameCheck = (BooleanSetting) new BooleanSetting("NameCheck", true, this).setHidden(() -> !customSettings.isValue() || !mode.is("Custom"));

    // Name fragments that mark a player entity as a bot in Custom mode
    private static final String[] BAD_NAMES = new String[] {"NPC", "§", "BOT", "ITEM", "SHOP", "TEAM", "test", "TEST"};
    public List<EntityPlayer> caughtBots = new ArrayList<>();

    @Override
    public String getSuffix() {
        return mode.getValue();
    }

    @Listen
    public void onUpdate(UpdateEvent event) {
        // Judged anew each tick, so a player who grows old enough or leaves is no longer a bot
        caughtBots.clear();
        for (Entity entity : getWorld().loadedEntityList) {
            if (entity != null && entity != getPlayer() && entity instanceof EntityPlayer) {
                switch (mode.getValue()) {
                    case "Hypixel":
                        if (entity.ticksExisted > 200 && !getWorld().getPlayerListFromTab().contains(entity) &&
                                !entity.getDisplayName().getFormattedText().toLowerCase().contains("[npc") &&
                                entity.getDisplayName().getFormattedText().startsWith("§") &&
                                entity.isEntityAlive()) {
                            String formattedName = entity.getDisplayName().getFormattedText();

                            if (!formattedName.startsWith("§") && formattedName.endsWith("§r")) {
                                caughtBots.add((EntityPlayer) entity);
                            }

                            if (formattedName.contains("[NPC]")) {
                                caughtBots.add((EntityPlayer) entity);
                            }
                        }
                        break;

                    case "Custom":
                        if (entity.ticksExisted < customTicksExisted.getValue().intValue()) {
                            caughtBots.add((EntityPlayer) entity);
                        }
                        for (String name : BAD_NAMES) {
                            if (entity.getName().contains(name) && customNameCheck.isValue()) {
                                caughtBots.add((EntityPlayer) entity);
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onEnable() {
        caughtBots.clear();
        super.onEnable();
    }
}
