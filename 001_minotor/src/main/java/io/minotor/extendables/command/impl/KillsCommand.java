/*
 * Sets or zeroes the session kill count in the session data storage, with the same checks as the
 * deaths command.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;

public class KillsCommand extends ExtendableCommand {
    public KillsCommand() {
        super("Kills", "modify session kill stats", "kills set <amount> | kills reset");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 2)
            return "Usage: " + getSyntax();
        String subCommand = args[1].toLowerCase();
        switch (subCommand) {
            case "set":
                // Only one to nine digits pass: '42' sets 42, while '-1', an empty argument or a
                // ten-digit value are rejected, so parseInt never sees a value beyond int range.
                if (args.length != 3 || !args[2].matches("\\d{1,9}"))
                    return "Please provide a valid integer.";
                Minotor.getStorageManager().getSessionDataStorage().setKills(Integer.parseInt(args[2]));
                return "Kills set to " + args[2] + ".";
            case "reset":
                Minotor.getStorageManager().getSessionDataStorage().setKills(0);
                return "Kills reset.";
        }
        return "Usage: " + getSyntax();
    }
}
