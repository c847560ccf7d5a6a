package io.minotor.managers;

import io.radbus.Listen;
import io.minotor.extendables.event.impl.game.KeyboardEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ExtendableRenderModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.module.impl.combat.AimAssistModule;
import io.minotor.extendables.module.impl.combat.AntiBotModule;
import io.minotor.extendables.module.impl.combat.AutoClickerModule;
import io.minotor.extendables.module.impl.combat.ClickAssistModule;
import io.minotor.extendables.module.impl.combat.CriticalsModule;
import io.minotor.extendables.module.impl.combat.HitboxExpanderModule;
import io.minotor.extendables.module.impl.combat.KeepSprintModule;
import io.minotor.extendables.module.impl.combat.KillAuraModule;
import io.minotor.extendables.module.impl.combat.NoClickDelayModule;
import io.minotor.extendables.module.impl.combat.ReachModule;
import io.minotor.extendables.module.impl.combat.VelocityModule;
import io.minotor.extendables.module.impl.hud.ClickGUIModule;
import io.minotor.extendables.module.impl.hud.CustomDebugModule;
import io.minotor.extendables.module.impl.hud.CustomScoreboardModule;
import io.minotor.extendables.module.impl.hud.ModuleListModule;
import io.minotor.extendables.module.impl.hud.SessionInfoModule;
import io.minotor.extendables.module.impl.hud.TargetHUDModule;
import io.minotor.extendables.module.impl.hud.WatermarkModule;
import io.minotor.extendables.module.impl.movement.EagleModule;
import io.minotor.extendables.module.impl.movement.FlyModule;
import io.minotor.extendables.module.impl.movement.InventoryMoveModule;
import io.minotor.extendables.module.impl.movement.NoJumpDelayModule;
import io.minotor.extendables.module.impl.movement.NoSlowdownModule;
import io.minotor.extendables.module.impl.movement.ScaffoldModule;
import io.minotor.extendables.module.impl.movement.SpeedModule;
import io.minotor.extendables.module.impl.movement.SprintModule;
import io.minotor.extendables.module.impl.player.AntiExploitModule;
import io.minotor.extendables.module.impl.player.AutoToolModule;
import io.minotor.extendables.module.impl.player.ChestStealerModule;
import io.minotor.extendables.module.impl.player.DisablerModule;
import io.minotor.extendables.module.impl.player.FastPlaceModule;
import io.minotor.extendables.module.impl.player.NameProtectModule;
import io.minotor.extendables.module.impl.player.NoFallModule;
import io.minotor.extendables.module.impl.player.TimerModule;
import io.minotor.extendables.module.impl.render.BlockAnimationsModule;
import io.minotor.extendables.module.impl.render.ESPModule;
import io.minotor.extendables.module.impl.render.FullbrightModule;
import io.minotor.extendables.module.impl.render.HitAnimationsModule;
import io.minotor.extendables.module.impl.render.NameTagsModule;
import io.minotor.extendables.module.impl.render.UHCOverlayModule;
import io.minotor.extendables.module.impl.render.ViewModelModule;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ModuleManager {
    private final ArrayList<ExtendableModule> modules;
    private final ArrayList<ExtendableRenderModule> renderModules;

    public ModuleManager() {
        this.modules = new ArrayList<>();
        this.renderModules = new ArrayList<>();

        modules.add(new HitboxExpanderModule());
        modules.add(new NoClickDelayModule());
        modules.add(new ClickAssistModule());
        modules.add(new AutoClickerModule());
        modules.add(new KeepSprintModule());
        modules.add(new CriticalsModule());
        modules.add(new AimAssistModule());
        modules.add(new VelocityModule());
        modules.add(new KillAuraModule());
        modules.add(new AntiBotModule());
        modules.add(new ReachModule());

        modules.add(new InventoryMoveModule());
        modules.add(new NoJumpDelayModule());
        modules.add(new NoSlowdownModule());
        modules.add(new ScaffoldModule());
        modules.add(new SprintModule());
        modules.add(new FlyModule());
        modules.add(new EagleModule());
        modules.add(new SpeedModule());

        modules.add(new CustomScoreboardModule());
        modules.add(new BlockAnimationsModule());
        modules.add(new HitAnimationsModule());
        modules.add(new CustomDebugModule());
        modules.add(new SessionInfoModule());
        modules.add(new FullbrightModule());
        modules.add(new UHCOverlayModule());
        modules.add(new ModuleListModule());
        modules.add(new WatermarkModule());
        modules.add(new TargetHUDModule());
        modules.add(new ViewModelModule());
        modules.add(new ClickGUIModule());
        modules.add(new NameTagsModule());
        modules.add(new ESPModule());

        modules.add(new ChestStealerModule());
        modules.add(new AntiExploitModule());
        modules.add(new NameProtectModule());
        modules.add(new FastPlaceModule());
        modules.add(new DisablerModule());
        modules.add(new AutoToolModule());
        modules.add(new NoFallModule());
        modules.add(new TimerModule());

        for (ExtendableModule module : modules) {
            if (module instanceof ExtendableRenderModule) renderModules.add((ExtendableRenderModule) module);
        }
    }

    public ExtendableModule getModuleByName(String name) {
        return modules.stream()
                .filter(module -> module.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    public List<ExtendableModule> getModulesByCategory(ModuleCategory category) {
        return getModules().stream().filter(module -> module.getCategory().equals(category)).collect(Collectors.toList());
    }

    public List<ExtendableModule> getEnabledModules() {
        return getModules().stream().filter(ExtendableModule::isEnabled).collect(Collectors.toList());
    }

    public <V extends ExtendableModule> V getByClass(Class<V> clazz) {
        ExtendableModule module = getModules().stream().filter(m -> m.getClass().equals(clazz)).findFirst().orElse(null);
        if (module == null) return null;
        return clazz.cast(module);
    }

    @Listen
    public void onKeyboard(KeyboardEvent event) {
        getModules().forEach(module -> {
            if (module.getKey() == event.getKeyCode()) {
                module.toggle();
            }
        });
    }

    public ArrayList<ExtendableModule> getModules() {
        return modules;
    }

    public ArrayList<ExtendableRenderModule> getRenderModules() {
        return renderModules;
    }
}
