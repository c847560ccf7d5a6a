package io.minotor;

import io.minotor.config.LoadConfig;
import io.minotor.config.SaveConfig;
import io.minotor.managers.AccountManager;
import io.minotor.managers.CommandManager;
import io.minotor.managers.ConfigManager;
import io.minotor.managers.EventManager;
import io.minotor.managers.FontManager;
import io.minotor.managers.InformationManager;
import io.minotor.managers.ModuleManager;
import io.minotor.managers.StorageManager;
import io.minotor.managers.ThemeManager;
import io.minotor.utilities.system.basic.LoggingUtil;

import java.io.File;
import java.io.IOException;

public class Minotor {
    public static final LoggingUtil LOGGING_UTIL = new LoggingUtil();

    private static final StorageManager storageManager = new StorageManager();
    private static final InformationManager informationManager = new InformationManager();
    private static final FontManager fontManager = new FontManager();

    private static AccountManager accountManager;
    private static EventManager eventManager;
    private static ThemeManager themeManager;
    private static ModuleManager moduleManager;
    private static CommandManager commandManager;
    private static ConfigManager configManager;

    public static void loadConfigs() throws IOException {
        new File("minotor/configs").mkdirs();
        storageManager.getConfigStorage().setLoadedConfig("default");

        LoadConfig loadConfig = new LoadConfig();
        if (new File("minotor/configs/default").isFile()) loadConfig.loadFromFile("default", "minotor/configs");
        if (new File("minotor/keybinds").isFile()) loadConfig.loadKeybinds();
        if (new File("minotor/themes").isFile()) loadConfig.loadTheme();
    }

    public static void saveConfigs() {
        new File("minotor/configs").mkdirs();
        SaveConfig saveConfig = new SaveConfig();
        saveConfig.saveToFile(storageManager.getConfigStorage().getLoadedConfig(), "minotor/configs");
        saveConfig.saveKeybinds();
        saveConfig.saveTheme();
    }

    public static StorageManager getStorageManager() {
        return storageManager;
    }

    public static InformationManager getInformationManager() {
        return informationManager;
    }

    public static FontManager getFontManager() {
        return fontManager;
    }

    public static AccountManager getAccountManager() {
        return accountManager;
    }

    public static EventManager getEventManager() {
        return eventManager;
    }

    public static ThemeManager getThemeManager() {
        return themeManager;
    }

    public static ModuleManager getModuleManager() {
        return moduleManager;
    }

    public static CommandManager getCommandManager() {
        return commandManager;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static void setAccountManager(AccountManager accountManager) {
        Minotor.accountManager = accountManager;
    }

    public static void setEventManager(EventManager eventManager) {
        Minotor.eventManager = eventManager;
    }

    public static void setThemeManager(ThemeManager themeManager) {
        Minotor.themeManager = themeManager;
    }

    public static void setModuleManager(ModuleManager moduleManager) {
        Minotor.moduleManager = moduleManager;
    }

    public static void setCommandManager(CommandManager commandManager) {
        Minotor.commandManager = commandManager;
    }

    public static void setConfigManager(ConfigManager configManager) {
        Minotor.configManager = configManager;
    }
}
