package io.minotor;

import io.minotor.extendables.setting.impl.NumberSetting;
import io.minotor.storage.SessionDataStorage;

import java.io.File;

import net.minecraft.network.play.client.C01PacketChatMessage;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import standin.gpt.CompletionsServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandsTest extends GameTestBase {
    private String say(String message) {
        sendChat(message);
        return lastChat();
    }

    private NumberSetting range() {
        return (NumberSetting) module("KillAura").getSettingByName("Range");
    }

    @Test
    void helpListsEveryCommandWithoutSendingTheMessage() {
        inWorld();
        sendChat(".help");
        assertEquals(10, chatLines().size());
        Minotor.getCommandManager().getCommands().forEach(command -> assertTrue(chatLines().stream()
                .anyMatch(line -> line.contains("." + command.getSyntax()) && line.contains(command.getDescription()))));
        assertFalse(mc.thePlayer.sendQueue.getServer().receivedPackets.stream().anyMatch(p -> p instanceof C01PacketChatMessage));
    }

    @Test
    void toggleTakesAnyCaseAndNamesUnknownModules() {
        inWorld();
        assertTrue(say(".TOGGLE sPrInT").endsWith("Toggled Sprint on."));
        assertTrue(module("Sprint").isEnabled());
        assertTrue(say(".toggle sprint").endsWith("Toggled Sprint off."));
        assertTrue(say(".toggle nothing").contains("Could not find module"));
    }

    @Test
    void bindSetsTheKeyThatTogglesInGame() {
        inWorld();
        assertTrue(say(".bind fly").endsWith("Usage: bind <module name> <key>"));
        assertTrue(say(".bind fly f").endsWith("Bound Fly to F."));
        press(Keyboard.KEY_F, 'f');
        assertTrue(module("Fly").isEnabled());
    }

    @Test
    void prefixChangesWhatTheNextCommandStartsWith() {
        inWorld();
        assertTrue(say(".prefix -").contains("Changed the prefix to"));
        try {
            assertEquals("<Tester> .toggle sprint", say(".toggle sprint"));
            assertTrue(say("-toggle sprint").endsWith("Toggled Sprint on."));
        } finally {
            Minotor.getInformationManager().setClientPrefix(".");
        }
    }

    @Test
    void configSavesListsLoadsAndDeletes() {
        inWorld();
        module("Sprint").toggle();
        range().setValue(5.25);
        assertTrue(say(".config save pvp").contains("Saved"));
        assertTrue(new File("minotor/configs/pvp").isFile());
        module("Sprint").toggle();
        range().setValue(2);
        assertTrue(say(".config list").contains("pvp"));
        assertTrue(say(".config load pvp").contains("Loaded"));
        assertTrue(module("Sprint").isEnabled());
        assertEquals(5.25, range().getValue().doubleValue());
        assertEquals("pvp", Minotor.getStorageManager().getConfigStorage().getLoadedConfig());
        range().setValue(7);
        say(".config save");
        range().setValue(2);
        say(".config load pvp");
        assertEquals(7.0, range().getValue().doubleValue());
        assertTrue(say(".config delete pvp").contains("Deleted"));
        assertFalse(new File("minotor/configs/pvp").exists());
    }

    @Test
    void configErrorsChangeNothing() {
        inWorld();
        assertTrue(say(".config load missing").contains("Failed to load the config due to this error: "));
        assertEquals("default", Minotor.getStorageManager().getConfigStorage().getLoadedConfig());
        assertTrue(say(".config delete missing").contains("does not exist"));
        assertTrue(say(".config").contains("Usage: config save"));
    }

    @Test
    void sessionCountersAreSetAndReset() {
        inWorld();
        SessionDataStorage data = Minotor.getStorageManager().getSessionDataStorage();
        say(".kills set 5");
        say(".deaths set 2");
        assertTrue(say(".killstreak set 3").endsWith("Killstreak set to 3."));
        assertEquals(5, data.getKills());
        assertEquals(2, data.getDeaths());
        assertEquals(3, data.getKillStreak());
        say(".kills reset");
        say(".deaths reset");
        say(".killstreak reset");
        assertEquals(0, data.getKills() + data.getDeaths() + data.getKillStreak());
        assertTrue(say(".kills set five").endsWith("Please provide a valid integer."));
        assertTrue(say(".deaths").endsWith("Usage: deaths set <amount> | deaths reset"));
    }

    @Test
    void vclipMovesThePlayerVertically() {
        inWorld();
        assertTrue(say(".vclip 5").endsWith("Clipping 5 blocks up"));
        assertEquals(9, mc.thePlayer.posY, 1e-6);
        assertTrue(say(".vclip -2").endsWith("Clipping 2 blocks down"));
        assertEquals(7, mc.thePlayer.posY, 1e-6);
        assertTrue(say(".vclip up").endsWith("Invalid number of blocks."));
    }

    @Test
    void gptSendsThePromptWithTheKeyAndShowsTheAnswer() throws Exception {
        CompletionsServer server = CompletionsServer.start(0);
        System.setProperty("minotor.gpt.url", server.getUrl());
        try {
            inWorld();
            assertTrue(say(".gpt").endsWith("Usage: gpt ask <input> | gpt key <input>"));
            assertTrue(say(".gpt key secret").endsWith("Key saved!"));
            sendChat(".gpt ask how are you");
            long end = System.currentTimeMillis() + 10_000;
            while (chatLines().stream().noneMatch(line -> line.contains("You said: how are you"))
                    && System.currentTimeMillis() < end) Thread.sleep(20);
            assertTrue(chatLines().stream().anyMatch(line -> line.endsWith(" You said: how are you")), chatLines().toString());
        } finally {
            System.clearProperty("minotor.gpt.url");
            server.stop();
        }
    }
}
