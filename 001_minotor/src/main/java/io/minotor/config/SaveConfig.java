package io.minotor.config;

import com.google.gson.JsonObject;
import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;

public class SaveConfig {
    public void saveToFile(String name, String directory) {
        JsonObject configData = new JsonObject();
        for (ExtendableModule module : Minotor.getModuleManager().getModules()) {
            JsonObject moduleData = new JsonObject();
            moduleData.addProperty("enabled", module.isEnabled());
            JsonObject settingsData = new JsonObject();
            for (ExtendableSetting setting : module.getSettings()) {
                if (setting instanceof BooleanSetting) settingsData.addProperty(setting.getName(), ((BooleanSetting) setting).isValue());
                if (setting instanceof BlockSetting) settingsData.addProperty(setting.getName(), ((BlockSetting) setting).isValue());
                if (setting instanceof ArraySetting) settingsData.addProperty(setting.getName(), ((ArraySetting) setting).getValue());
                if (setting instanceof NumberSetting) settingsData.addProperty(setting.getName(), ((NumberSetting) setting).getValue());
                if (setting instanceof TextSetting) settingsData.addProperty(setting.getName(), ((TextSetting) setting).getValue());
            }
            moduleData.add("settings", settingsData);
            configData.add(module.getName(), moduleData);
        }
        Minotor.getConfigManager().saveConfig(name, directory, configData);
    }

    public void saveKeybinds() {
        JsonObject configData = new JsonObject();
        for (ExtendableModule module : Minotor.getModuleManager().getModules()) {
            configData.addProperty(module.getName(), module.getKey());
        }
        Minotor.getConfigManager().saveKeybinds(configData);
    }

    public void saveTheme() {
        JsonObject configData = new JsonObject();
        configData.addProperty("theme", Minotor.getThemeManager().getCurrentTheme().getName());
        Minotor.getConfigManager().saveTheme(configData);
    }
}
