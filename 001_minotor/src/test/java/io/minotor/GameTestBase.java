package io.minotor;

import io.minotor.extendables.module.ExtendableModule;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.Sys;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * Starts the stand-in game with the client as the README start does, in a clean working directory of its own,
 * before each test. LWJGL's natives are needed for the window: where they cannot load the test is skipped.
 */
public abstract class GameTestBase {
    protected Minecraft mc;

    @BeforeEach
    void startGame() throws Exception {
        assumeTrue(nativesLoad(), "LWJGL natives cannot load on this machine");
        deleteClientFiles();
        mc = new Minecraft(new Session("Tester", "", "", "legacy"));
        mc.startGame();
    }

    private static boolean nativesLoad() {
        try {
            return Sys.getVersion() != null;
        } catch (LinkageError error) {
            return false;
        }
    }

    protected static void deleteClientFiles() throws IOException {
        Path directory = new File("minotor").toPath();
        if (!Files.exists(directory)) return;
        try (Stream<Path> paths = Files.walk(directory)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    protected void inWorld() {
        mc.loadWorld();
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) mc.runTick();
    }

    protected void press(int keyCode, char typedChar) {
        mc.onKeyPress(keyCode, typedChar);
        mc.onKeyRelease(keyCode);
    }

    protected void sendChat(String message) {
        mc.thePlayer.sendChatMessage(message);
    }

    protected List<String> chatLines() {
        return mc.ingameGUI.getChatGUI().chatLines;
    }

    protected String lastChat() {
        return chatLines().getLast();
    }

    protected ExtendableModule module(String name) {
        return Minotor.getModuleManager().getModuleByName(name);
    }
}
