/*
 * Replaces the client's command prefix with the first argument and echoes the value read back from
 * the information manager.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;

public class PrefixCommand extends ExtendableCommand {
    public PrefixCommand() {
        super("Prefix", "change the command prefix", "prefix <character>");
    }

    @Override
    public String onCommand(String[] args, String command) {
        // Only a missing argument is rejected; 'prefix ab' sets a two-character prefix, and any
        // further words are ignored.
        if (args.length == 1) return "Usage: " + getSyntax();
        Minotor.getInformationManager().setClientPrefix(args[1]);
        return String.format("Changed the prefix to \u00a76%s\u00a7r.", Minotor.getInformationManager().getClientPrefix());
    }
}
