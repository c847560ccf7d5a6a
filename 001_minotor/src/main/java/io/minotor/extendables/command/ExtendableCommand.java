package io.minotor.extendables.command;

import io.minotor.utilities.MinecraftUtil;

public abstract class ExtendableCommand implements MinecraftUtil {
    private final String name;
    private final String description;
    private final String syntax;

    public ExtendableCommand(String name, String description, String syntax) {
        this.name = name;
        this.description = description;
        this.syntax = syntax;
    }

    public abstract String onCommand(String[] args, String command);

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSyntax() {
        return syntax;
    }
}
