/*
 * Moves the player straight up or down by a whole number of blocks, added to the Y coordinate with
 * X and Z unchanged.
 */
package io.minotor.extendables.command.impl;

import io.minotor.extendables.command.ExtendableCommand;

public class VClipCommand extends ExtendableCommand {
    public VClipCommand() {
        super("VClip", "clip vertically", "vclip <blocks>");
    }

    @Override
    public String onCommand(String[] args, String command) {
        if (args.length == 1) {
            return "Usage: " + getSyntax();
        }
        try {
            // A value such as '1.5' throws NumberFormatException and gets the invalid-number
            // reply; -3 moves down and reports 'Clipping 3 blocks down'.
            int blocks = Integer.parseInt(args[1]);
            getPlayer().setPosition(getPlayer().posX, getPlayer().posY + blocks, getPlayer().posZ);
            if (blocks < 0) {
                return "Clipping " + -blocks + " blocks down";
            } else {
                return "Clipping " + blocks + " blocks up";
            }
        } catch (NumberFormatException e) {
            return "Invalid number of blocks.";
        }
    }
}
