/*
 * Lets the user set or zero the session death counter held in the session data storage.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;

public class DeathsCommand extends ExtendableCommand {
    public DeathsCommand() {
        super("Deaths", "modify session death stats", "deaths set <amount> | deaths reset");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 2)
            return "Usage: " + getSyntax();
        String subCommand = args[1].toLowerCase();
        switch (subCommand) {
            case "set":
                // The pattern accepts one to nine digits only, so the value is non-negative and at
                // most 999999999. That always fits in an int, so parseInt cannot throw, and input
                // such as '-3' or '1e4' is rejected.
                if (args.length != 3 || !args[2].matches("\\d{1,9}"))
                    return "Please provide a valid integer.";
                Minotor.getStorageManager().getSessionDataStorage().setDeaths(Integer.parseInt(args[2]));
                return "Deaths set to " + args[2] + ".";
            case "reset":
                Minotor.getStorageManager().getSessionDataStorage().setDeaths(0);
                return "Deaths reset.";
        }
        return "Usage: " + getSyntax();
    }
}
