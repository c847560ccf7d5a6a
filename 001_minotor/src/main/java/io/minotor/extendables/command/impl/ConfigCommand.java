/*
 * Saves, loads, deletes and lists config files under minotor/configs, handing the file work to
 * SaveConfig, LoadConfig and FileUtil. The config storage's loaded-config name is the target when
 * save gets no name, and it is updated after each successful load. Subcommands are matched
 * case-insensitively, and an unknown one falls through to the usage text.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.config.LoadConfig;
import io.minotor.config.SaveConfig;
import io.minotor.extendables.command.ExtendableCommand;
import io.minotor.utilities.system.file.FileUtil;

import java.io.IOException;

public class ConfigCommand extends ExtendableCommand {
    public ConfigCommand() {
        super("Config", "manage configs", "config save <name> | config load <name> | config delete <name> | config list");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 2)
            return "Usage: " + getSyntax();
        final String subCommand = args[1].toLowerCase();
        // Both helpers are built on every call, even for list and delete, which use neither.
        final SaveConfig saveConfig = new SaveConfig();
        final LoadConfig loadConfig = new LoadConfig();
        switch (subCommand) {
            case "list":
                return "Available configs: \n" + FileUtil.listFiles("minotor/configs", "");
            case "delete":
                if (args.length != 3)
                    return "Usage: " + getSyntax();
                return FileUtil.deleteFile("minotor/configs/" + args[2]);
            case "save":
                // Without exactly one name, save rewrites the currently loaded config, so 'config
                // save' alone overwrites it in place.
                if (args.length != 3) {
                    saveConfig.saveToFile(Minotor.getStorageManager().getConfigStorage().getLoadedConfig(), "minotor/configs");
                    return "Saved \u00a76" + Minotor.getStorageManager().getConfigStorage().getLoadedConfig() + "\u00a7f config successfully.";
                } else {
                    saveConfig.saveToFile(args[2], "minotor/configs");
                    return String.format("Saved \u00a76%s\u00a7f successfully.", args[2]);
                }
            case "load":
                try {
                    // Load without a name switches to the config called default. The loaded name
                    // is set only after loadFromFile returns, so a load that throws IOException
                    // leaves it unchanged.
                    if (args.length != 3) {
                        loadConfig.loadFromFile("default", "minotor/configs");
                        Minotor.getStorageManager().getConfigStorage().setLoadedConfig("default");
                        return "Loaded the default config successfully.";
                    } else {
                        loadConfig.loadFromFile(args[2], "minotor/configs");
                        Minotor.getStorageManager().getConfigStorage().setLoadedConfig(args[2]);
                        return String.format("Loaded \u00a76%s\u00a7r successfully.", args[2]);
                    }
                } catch (IOException e) {
                    return "Failed to load the config due to this error: " + e.getMessage();
                }
        }
        return "Usage: " + getSyntax();
    }
}
