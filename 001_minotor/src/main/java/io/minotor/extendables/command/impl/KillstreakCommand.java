/*
 * Sets or resets the session kill streak counter kept in the session data storage. The subcommand
 * is case-insensitive, and anything else yields the usage text.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;

public class KillstreakCommand extends ExtendableCommand {
    public KillstreakCommand() {
        super("KillStreak", "modify session killstreak stats", "killstreak set <amount> | killstreak reset");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 2)
            return "Usage: " + getSyntax();
        String subCommand = args[1].toLowerCase();
        switch (subCommand) {
            case "set":
                // Capping the input at nine digits keeps it below Integer.MAX_VALUE, so '123' is
                // stored while an eleven-digit value is refused instead of making parseInt throw.
                if (args.length != 3 || !args[2].matches("\\d{1,9}"))
                    return "Please provide a valid integer.";
                Minotor.getStorageManager().getSessionDataStorage().setKillStreak(Integer.parseInt(args[2]));
                return "Killstreak set to " + args[2] + ".";
            case "reset":
                Minotor.getStorageManager().getSessionDataStorage().setKillStreak(0);
                return "Killstreak reset.";
        }
        return "Usage: " + getSyntax();
    }
}
