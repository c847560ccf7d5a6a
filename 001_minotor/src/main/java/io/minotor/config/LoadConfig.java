package io.minotor.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.minotor.Minotor;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.setting.ExtendableSetting;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;
import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.extendables.setting.impl.TextSetting;
import io.minotor.extendables.theme.ExtendableTheme;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LoadConfig {
    public void loadFromFile(String name, String directory) throws IOException {
        if (!new File(directory, name).isFile()) throw new FileNotFoundException("the config " + name + " does not exist");
        JsonObject configData = Minotor.getConfigManager().loadConfig(name, directory);

        for (ExtendableModule module : Minotor.getModuleManager().getModules()) {
            if (!configData.has(module.getName())) continue;
            JsonObject moduleData = configData.getAsJsonObject(module.getName());
            JsonObject settingsData = moduleData.getAsJsonObject("settings");
            for (ExtendableSetting setting : module.getSettings()) {
                JsonElement value = settingsData.get(setting.getName());
                if (value == null) continue;
                if (setting instanceof BooleanSetting) ((BooleanSetting) setting).setValue(value.getAsBoolean());
                if (setting instanceof BlockSetting && value.getAsJsonPrimitive().isBoolean()) ((BlockSetting) setting).setValue(value.getAsBoolean());
                if (setting instanceof ArraySetting) ((ArraySetting) setting).setValue(value.getAsString());
                if (setting instanceof NumberSetting) ((NumberSetting) setting).setValue(value.getAsDouble());
                if (setting instanceof TextSetting) ((TextSetting) setting).setValue(value.getAsString());
            }
            boolean enabled = moduleData.get("enabled").getAsBoolean();
            if (module.isEnabled() != enabled) module.setEnabled(enabled);
        }
    }

    public void loadKeybinds() {
        JsonObject configData = Minotor.getConfigManager().loadKeybinds();
        for (ExtendableModule module : Minotor.getModuleManager().getModules()) {
            if (configData.has(module.getName())) module.setKey(configData.get(module.getName()).getAsInt());
        }
    }

    public void loadTheme() {
        String themeName = Minotor.getConfigManager().loadTheme().get("theme").getAsString();
        for (ExtendableTheme theme : Minotor.getThemeManager().getThemes()) {
            if (theme.getName().equals(themeName)) Minotor.getThemeManager().setCurrentTheme(theme);
        }
    }
}
