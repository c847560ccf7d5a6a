/*
 * Prints one chat line per registered command, built from the current client prefix, the command's
 * syntax and its description, then returns an empty string as its own result.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;

public class HelpCommand extends ExtendableCommand {

    public HelpCommand() {
        super("Help", "returns useful information", "help");
    }

    @Override
    public String onCommand(String[] args, String command) {
        Minotor.getCommandManager().getCommands().forEach(c -> chat(String.format("%s%s §7-§f %s", Minotor.getInformationManager().getClientPrefix(), c.getSyntax(), c.getDescription())));
        return "";
    }
}
