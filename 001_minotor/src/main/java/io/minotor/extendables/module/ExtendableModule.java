package io.minotor.extendables.module;

import io.minotor.Minotor;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.utilities.MinecraftUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExtendableModule implements MinecraftUtil {
    private final String name;
    private final String description;
    private final ModuleCategory category;
    private int key;
    private boolean enabled;
    private boolean hidden;
    private boolean expanded;
    private boolean alwaysHidden;

    private final List<ExtendableSetting> settings = new ArrayList<>();

    public ExtendableModule(String name, String description, ModuleCategory category) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.key = 0;
        this.enabled = false;
        this.alwaysHidden = false;
    }

    public ExtendableModule(String name, String description, ModuleCategory category, int key) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.key = key;
        this.enabled = false;
        this.alwaysHidden = false;
    }

    public void onEnable() {}
    public void onDisable() {}

    public void toggle() {
        setEnabled(!enabled);
    }

    public void expand() {
        setExpanded(!expanded);
    }

    public void registerSettings(ExtendableSetting ... settings) {
        this.settings.addAll(Arrays.asList(settings));
    }

    public boolean hasSettings() {
        return !this.getSettings().isEmpty();
    }

    public String getSuffix() {
        return null;
    }

    public ExtendableSetting getSettingByName(String settingName) {
        for (ExtendableSetting setting : this.settings) {
            if (setting.getName().equals(settingName)) {
                return setting;
            }
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (this.enabled) {
            Minotor.getEventManager().subscribe(this);
            onEnable();
        } else {
            Minotor.getEventManager().unsubscribe(this);
            onDisable();
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ModuleCategory getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isAlwaysHidden() {
        return alwaysHidden;
    }

    public int getKey() {
        return key;
    }

    public List<ExtendableSetting> getSettings() {
        return settings;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAlwaysHidden(boolean alwaysHidden) {
        this.alwaysHidden = alwaysHidden;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
