/*
 * Turns outgoing chat messages that begin with the client prefix into client commands. onPacket
 * listens for packet events. A chat packet whose text starts with the prefix is cancelled, so it
 * is not sent on. Its text after the prefix is split on spaces, and the first word is matched,
 * ignoring case, against the command list filled in the constructor. The matched command receives
 * both the split words and the whole text, and any non-empty reply is printed to local chat.
 */
package io.minotor.managers;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.command.ExtendableCommand;
import io.minotor.extendables.command.impl.BindCommand;
import io.minotor.extendables.command.impl.ConfigCommand;
import io.minotor.extendables.command.impl.DeathsCommand;
import io.minotor.extendables.command.impl.GPTCommand;
import io.minotor.extendables.command.impl.HelpCommand;
import io.minotor.extendables.command.impl.KillsCommand;
import io.minotor.extendables.command.impl.KillstreakCommand;
import io.minotor.extendables.command.impl.PrefixCommand;
import io.minotor.extendables.command.impl.ToggleCommand;
import io.minotor.extendables.command.impl.VClipCommand;
import io.minotor.extendables.event.impl.world.network.PacketEvent;
import io.minotor.utilities.MinecraftUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.play.client.C01PacketChatMessage;

public class CommandManager implements MinecraftUtil {
    private final List<ExtendableCommand> commands = new ArrayList<>();

    /**
     * If two commands share a name, the one added first wins, because the loop returns on the
     * first match.
     */
    public CommandManager() {
        commands.add(new BindCommand());
        commands.add(new ConfigCommand());
        commands.add(new DeathsCommand());
        commands.add(new GPTCommand());
        commands.add(new HelpCommand());
        commands.add(new KillsCommand());
        commands.add(new KillstreakCommand());
        commands.add(new PrefixCommand());
        commands.add(new ToggleCommand());
        commands.add(new VClipCommand());
    }

    @Listen
    public void onPacket(PacketEvent event) {
        if (!(event.getPacket() instanceof C01PacketChatMessage)) return;
        String message = ((C01PacketChatMessage) event.getPacket()).getMessage();
        String prefix = Minotor.getInformationManager().getClientPrefix();
        // The prefix is read on every message, so a changed prefix takes effect at once.
        if (!message.startsWith(prefix)) return;

        // The packet is cancelled even when no command matches, so an unknown command is dropped
        // silently rather than sent.
        event.setCancelled(true);
        String command = message.substring(prefix.length());
        // Repeated or leading spaces give empty words. A message of just the prefix, or the prefix
        // followed by a space, gives args[0] equal to the empty string, which matches only a
        // command with an empty name.
        String[] args = command.split(" ");
        for (ExtendableCommand extendableCommand : commands) {
            if (extendableCommand.getName().equalsIgnoreCase(args[0])) {
                String result = extendableCommand.onCommand(args, command);
                if (result != null && !result.isEmpty()) chat(result);
                return;
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ExtendableCommand> getCommands() {
        return commands;
    }
}
