/*
 * Binds a named module to a keyboard key, turning the typed key name into an LWJGL key index with
 * Keyboard.getKeyIndex and echoing back that key's own name.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;
import io.minotor.extendables.module.ExtendableModule;

import org.lwjgl.input.Keyboard;

public class BindCommand extends ExtendableCommand {
    public BindCommand() {
        super("Bind", "bind a module to a key", "bind <module name> <key>");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length < 3)
            return "Usage: " + getSyntax();
        ExtendableModule module = Minotor.getModuleManager().getModuleByName(args[1]);
        if (module == null)
            return String.format("Could not find module \u00a76%s\u00a7r!", args[1]);
        // Upper-casing is needed because LWJGL key names are upper case, so 'bind X r' resolves to
        // the same index as 'R'.
        module.setKey(Keyboard.getKeyIndex(args[2].toUpperCase()));
        return String.format("Bound %s to %s.", module.getName(), Keyboard.getKeyName(Keyboard.getKeyIndex(args[2].toUpperCase())));
    }
}
