/*
 * Flips a module's enabled state by name and reports the state read back after the toggle.
 */
package io.minotor.extendables.command.impl;

import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;
import io.minotor.extendables.module.ExtendableModule;

public class ToggleCommand extends ExtendableCommand {
    public ToggleCommand() {
        super("Toggle", "toggle a module", "toggle <module name>");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length == 1) return "Usage: " + getSyntax();
        ExtendableModule module = Minotor.getModuleManager().getModuleByName(args[1]);
        if (module == null) return String.format("Could not find module \u00a76%s\u00a7r!", args[1]);
        module.toggle();
        // isEnabled is read after toggle(), so the message shows the new state, for example 'off'
        // for a module that was on.
        return String.format("Toggled %s %s.", module.getName(), module.isEnabled() ? "on" : "off");
    }
}
