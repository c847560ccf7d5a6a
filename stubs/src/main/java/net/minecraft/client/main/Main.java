// Stand-in of the game's launcher entry: plain own code, not Mojang's.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

import standin.gpt.CompletionsServer;

public class Main {
    public static void main(String[] args) throws Exception {
        String username = "Player";
        int gptPort = -1;
        // Only --username and --gptStandIn are read, each needing a following value; the game's
        // launcher parses many more options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) {
                username = args[++i];
            } else if (args[i].equals("--gptStandIn")) {
                gptPort = Integer.parseInt(args[++i]);
            }
        }

        CompletionsServer completionsServer = null;
        if (gptPort >= 0) {
            completionsServer = CompletionsServer.start(gptPort);
            if (System.getProperty("minotor.gpt.url") == null) System.setProperty("minotor.gpt.url", completionsServer.getUrl());
            System.out.println("GPT stand-in listening on " + completionsServer.getUrl());
        }

        try {
            new Minecraft(new Session(username, "", "", "legacy")).run();
        } finally {
            if (completionsServer != null) completionsServer.stop();
        }
        System.exit(0);
    }
}
