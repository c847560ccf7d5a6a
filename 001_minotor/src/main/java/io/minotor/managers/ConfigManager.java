package io.minotor.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    private String defaultConfigName = "default";
    private String defaultKeybindConfigName = "keybinds";

    public List<String> getAllConfigs() {
        List<String> configNames = new ArrayList<>();
        File configsDirectory = new File("minotor/configs");

        if (configsDirectory.exists() && configsDirectory.isDirectory()) {
            File[] configFiles = configsDirectory.listFiles();
            if (configFiles != null) {
                for (File configFile : configFiles) {
                    if (configFile.isFile()) {
                        configNames.add(configFile.getName());
                    }
                }
            }
        }

        return configNames;
    }

    public void saveConfig(String name, String directory, JsonObject configData) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            FileWriter writer = new FileWriter(directory + "/" + name);
            gson.toJson(configData, writer);
            writer.close();
        } catch (IOException error) {
            throw new RuntimeException(error.getMessage());
        }
    }

    public void saveKeybinds(JsonObject configData) {
        saveConfig(defaultKeybindConfigName, "minotor", configData);
    }

    public void saveTheme(JsonObject configData) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            FileWriter writer = new FileWriter("minotor/themes");
            gson.toJson(configData, writer);
            writer.close();
        } catch (IOException error) {
            throw new RuntimeException(error.getMessage());
        }
    }

    public JsonObject loadConfig(String name, String directory) {
        try (FileReader reader = new FileReader(directory + "/" + name)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException error) {
            throw new RuntimeException(error.getMessage());
        }
    }

    public JsonObject loadKeybinds() {
        return loadConfig(defaultKeybindConfigName, "minotor");
    }

    public JsonObject loadTheme() {
        return loadConfig("themes", "minotor");
    }

    public void setDefaultConfigName(String defaultConfigName) {
        this.defaultConfigName = defaultConfigName;
    }

    public void setDefaultKeybindConfigName(String defaultKeybindConfigName) {
        this.defaultKeybindConfigName = defaultKeybindConfigName;
    }

    public String getDefaultConfigName() {
        return defaultConfigName;
    }

    public String getDefaultKeybindConfigName() {
        return defaultKeybindConfigName;
    }
}
