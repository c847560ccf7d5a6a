package io.minotor;

import io.minotor.managers.AccountManager;
import io.minotor.visual.menu.AltManagerGUI;
import io.minotor.visual.menu.MainMenuGUI;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.input.Keyboard.KEY_BACK;
import static org.lwjgl.input.Keyboard.KEY_ESCAPE;
import static org.lwjgl.input.Keyboard.KEY_RETURN;

class MenuTest extends GameTestBase {
    private void click(int x, int y) {
        mc.onMouseButton(0, true, x, y);
        mc.onMouseButton(0, false, x, y);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) press(0, c);
    }

    private void openAlts() {
        click(20, 49);
        mc.runFrame();
    }

    private String box(String name) {
        try {
            Field field = AltManagerGUI.class.getDeclaredField(name + "BoxText");
            field.setAccessible(true);
            return (String) field.get(mc.currentScreen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String user() {
        return mc.getSession().getUsername();
    }

    private static String password(String account) {
        return Minotor.getAccountManager().getPasswordFromUsername(account);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Thread.sleep(25);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void menuOpensMultiplayerOptionsAndTheAltManager() {
        click(20, 32);
        assertInstanceOf(GuiMultiplayer.class, mc.currentScreen);
        mc.runFrame();
        click(427, 460);
        click(20, 66);
        assertInstanceOf(GuiOptions.class, mc.currentScreen);
        press(KEY_ESCAPE, '\0');
        openAlts();
        assertInstanceOf(AltManagerGUI.class, mc.currentScreen);
    }

    @Test
    void offlineLoginSavesACrackedAccount() {
        openAlts();
        click(20, 55);
        click(20, 15);
        type("Notch_2");
        click(20, 55);
        assertEquals("Notch_2", user());
        assertEquals("Logged in as Notch_2", box("username"));
        assertEquals("", password("Notch_2"));
        click(20, 55);
        assertEquals(List.of("Notch_2"), Minotor.getAccountManager().getAccounts());
        mc.runFrame();
    }

    @Test
    void microsoftLoginTakesTheProfileNameAndARefusalChangesNothing() throws Exception {
        openAlts();
        click(20, 15);
        type("@x");
        click(20, 32);
        type("pw");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(20, 55);
            await(() -> log.toString().contains("[Minotor] Invalid credentials"));
        } finally {
            System.setOut(out);
        }
        assertEquals("Tester", user());
        assertTrue(Minotor.getAccountManager().getAccounts().isEmpty());

        click(20, 15);
        press(KEY_BACK, '\b');
        press(KEY_BACK, '\b');
        type("alex@mail.com");
        click(20, 55);
        await(() -> user().equals("alex"));
        assertEquals("Logged in as alex", box("username"));
        assertEquals("pw", password("alex@mail.com"));
        mc.runFrame();
    }

    @Test
    void randomCrackedLogsInASavedValidName() {
        openAlts();
        click(20, 72);
        String name = user();
        assertTrue(name.matches("Minotor\\w{4}"), name);
        assertEquals("Logged in as " + name, box("username"));
        assertEquals(List.of(name), Minotor.getAccountManager().getAccounts());
        assertEquals("", password(name));
    }

    private static void chooser(Consumer<JFileChooser> action) throws Exception {
        JFileChooser[] found = new JFileChooser[1];
        await(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog d && d.isShowing() && d.getContentPane().getComponent(0) instanceof JFileChooser c) found[0] = c;
            }
            return found[0] != null;
        });
        SwingUtilities.invokeAndWait(() -> action.accept(found[0]));
    }

    @Test
    void loadFromFileAddsTheChosenAccountsAndACancelLoadsNone() throws Exception {
        File file = Files.writeString(Path.of("alts.txt"), "alice:secret\n bob \n\n").toFile().getAbsoluteFile();
        openAlts();
        click(20, 89);
        chooser(c -> {
            c.setSelectedFile(file);
            c.approveSelection();
        });
        await(() -> box("username").equals("successfully loaded alt(s)"));
        assertEquals("secret", password("alice"));
        assertEquals("", password("bob"));

        click(20, 89);
        chooser(JFileChooser::cancelSelection);
        await(() -> box("username").equals("no accounts loaded from the selected file."));
        assertEquals(2, Minotor.getAccountManager().getAccounts().size());
        click(20, 15);
        assertEquals("", box("username"));
    }

    @Test
    void theScreenDrawsWhileAHundredAccountsLoad() throws Exception {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 100; i++) lines.append("alt").append(i).append(":pw\n");
        File file = Files.writeString(Path.of("alts.txt"), lines).toFile().getAbsoluteFile();
        openAlts();
        click(20, 89);
        chooser(c -> {
            c.setSelectedFile(file);
            c.approveSelection();
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!box("username").equals("successfully loaded alt(s)") && System.currentTimeMillis() < end) mc.runFrame();
        assertEquals(100, Minotor.getAccountManager().getAccounts().size());
    }

    @Test
    void savedAccountsLogInAndDeleteAndTheFileAgreesAfterARestart() throws Exception {
        Minotor.getAccountManager().saveAccount("Kim", "");
        Minotor.getAccountManager().saveAccount("sam@mail.com", "pw");
        List<String> accounts = Minotor.getAccountManager().getAccounts();
        int kim = 12 + 27 * accounts.indexOf("Kim");
        int sam = 12 + 27 * accounts.indexOf("sam@mail.com");
        openAlts();
        click(409, kim + 14);
        assertEquals("Kim", user());
        click(409, sam + 14);
        await(() -> user().equals("sam"));
        click(407, kim + 5);
        assertEquals(List.of("sam@mail.com"), new AccountManager("minotor/accounts").getAccounts());
    }

    @Test
    void fieldsEditAndReleaseAndAnEmptyNameStopsTheButtons() {
        openAlts();
        click(20, 15);
        type("ab");
        press(KEY_BACK, '\b');
        press(KEY_RETURN, '\r');
        type("c");
        assertEquals("a", box("username"));
        click(20, 32);
        type("xy");
        press(KEY_BACK, '\b');
        press(KEY_ESCAPE, '\0');
        type("z");
        assertEquals("x", box("password"));
        assertInstanceOf(AltManagerGUI.class, mc.currentScreen);

        click(20, 15);
        press(KEY_BACK, '\b');
        click(20, 72);
        click(20, 106);
        assertInstanceOf(AltManagerGUI.class, mc.currentScreen);
        assertEquals("Tester", user());
        click(20, 15);
        type("q");
        click(20, 106);
        assertInstanceOf(MainMenuGUI.class, mc.currentScreen);
    }
}
