/*
 * Draws an account-switching screen and handles its input: a username field, a password field,
 * four action buttons and, to their right, a list of saved accounts with a delete box and a login
 * box on each row. drawScreen and mouseClicked each recompute the same fixed rectangles, so a
 * click lands on what was drawn only while the coordinates in both methods stay identical. Typed
 * text lives in the two volatile box fields. Which field receives keys is kept in the shared
 * input-listening storage, set by clicks and cleared by Escape or Return. Password logins and file
 * loading run on new threads, which write the username field and the session when they finish.
 */
package io.minotor.visual.menu;

import fr.litarvan.openauth.microsoft.MicrosoftAuthResult;
import fr.litarvan.openauth.microsoft.MicrosoftAuthenticationException;
import fr.litarvan.openauth.microsoft.MicrosoftAuthenticator;

import io.minotor.Minotor;
import io.minotor.utilities.account.AltLoadUtil;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;
import io.minotor.utilities.system.basic.StringUtil;
import io.minotor.utilities.system.file.FileUtil;

import java.awt.Color;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.Session;

import org.lwjgl.input.Keyboard;

public class AltManagerGUI extends GuiScreen {
    private final FontRenderer robotoRegular = Minotor.getFontManager().getFont("Roboto-Regular 18");
    /**
     * Also holds status messages after a login or a load. It is volatile because worker threads
     * started in mouseClicked write it while the render thread reads it.
     */
    private volatile String usernameBoxText = "Username";
    /**
     * Starts as the placeholder, and mouseClicked clears it only while it still equals that
     * placeholder exactly.
     */
    private volatile String passwordBoxText = "Password";

    // The placeholder and the status messages stand in the username field until a name is typed.
    private boolean showsNoName() {
        // The login message is matched with contains rather than equality because it carries the
        // account name, e.g. "Logged in as Steve".
        return Objects.equals(usernameBoxText, "Username") || usernameBoxText.contains("Logged in as")
                || usernameBoxText.equals("successfully loaded alt(s)") || usernameBoxText.equals("no accounts loaded from the selected file.");
    }

    @Override
    public void initGui() {
        // Repeat events let a held key, such as Backspace, keep arriving at keyTyped. onGuiClosed
        // turns them off again.
        Keyboard.enableRepeatEvents(true);
        super.initGui();
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        BasicRenderUtil.rectangle(0, 0, width, height, true, new Color(22, 22, 22));

        // Right-aligns the current session name: x is the screen width minus the text width minus
        // 10.
        robotoRegular.drawString(mc.getSession().getUsername(),
                ((width - this.robotoRegular.getWidth(mc.getSession().getUsername())) - 10), height - 17, -1);

        robotoRegular.drawString(Minotor.getInformationManager().getClientAuthor(), 10, height - 17, -1);

        // The list panel sits at x 215 and is 200 wide. Its height is 27 per account plus 2, so 3
        // accounts give 83, but the outline's hover test always uses a fixed height of 200.
        if (!Minotor.getAccountManager().getAccounts().isEmpty()) {
            boolean hoveredList = BasicRenderUtil.hovered(mouseX, mouseY, 215, 10, 200, 200);
            BasicRenderUtil.rectangle(215, 10, 200, Minotor.getAccountManager().getAccounts().size() * 27 + 2, false, hoveredList ? new Color(255, 255, 255) : new Color(180, 180, 180));

            // offset is each row's top relative to y 10. A row is 25 tall with a 2-pixel gap,
            // hence the step of 27.
            float offset = 2;
            for (String account : Minotor.getAccountManager().getAccounts()) {
                boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, 220, (10 + offset), 196, 25);
                BasicRenderUtil.rectangle(217, 10 + offset, 196, 25, false, hovered ? new Color(255, 255, 255) : new Color(180, 180, 180));

                this.robotoRegular.drawString(account, 220, 10 + offset + 3.5f, hovered ? new Color(255, 255, 255) : new Color(180, 180, 180));
                // An empty stored password marks an offline account. Otherwise a fixed mask is
                // drawn, not the password.
                this.robotoRegular.drawString(Minotor.getAccountManager().getPasswordFromUsername(account).isEmpty() ? "Cracked" : "*********", 220, 10 + offset + 3.5f + this.robotoRegular.getHeight() + 2, hovered ? new Color(255, 255, 255) : new Color(180, 180, 180));

                // The delete box is an 8-by-8 square near the row's top-right corner, inside the
                // row's hover area, which mouseClicked also requires.
                boolean hoveredDelete = BasicRenderUtil.hovered(mouseX, mouseY, 403, (10 + offset + 2), 8, 8);
                BasicRenderUtil.rectangle(403, 10 + offset + 2, 8, 8, true, hoveredDelete ? Color.RED : new Color(180, 180, 180));

                // The login box is sized from the text width and height plus 2, ends at x 411 and
                // sits in the lower half of the row.
                boolean hoveredLogin = BasicRenderUtil.hovered(mouseX, mouseY, (411 - this.robotoRegular.getWidth("login")) - 2, 10 + offset + 11.5f, this.robotoRegular.getWidth("login") + 2, this.robotoRegular.getHeight() + 2);
                BasicRenderUtil.rectangle((411 - this.robotoRegular.getWidth("login")) - 2, 10 + offset + 11.5, this.robotoRegular.getWidth("login") + 2, this.robotoRegular.getHeight() + 2, false, hoveredLogin ? new Color(144, 238, 115) : new Color(180, 180, 180));
                this.robotoRegular.drawString("login", 410.5f - this.robotoRegular.getWidth("login"), 10 + offset + 13, hoveredLogin ? new Color(144, 238, 115) : new Color(180, 180, 180));

                offset += 27;
            }
        }

        boolean hoveredUsername = BasicRenderUtil.hovered(mouseX, mouseY, 10, 10, 200, 15);
        // A field is highlighted when it is hovered or when it is receiving keys.
        BasicRenderUtil.rectangle(10, 10, 200, 15, false, hoveredUsername ? new Color(255, 255, 255) : Minotor.getStorageManager().getInputListeningStorage().isUsernameListening() ? new Color(255, 255, 255) : new Color(180, 180, 180));
        this.robotoRegular.drawString(usernameBoxText, 12, 14, hoveredUsername ? new Color(255, 255, 255) : Minotor.getStorageManager().getInputListeningStorage().isUsernameListening() ? new Color(255, 255, 255) : new Color(180, 180, 180));

        boolean hoveredPassword = BasicRenderUtil.hovered(mouseX, mouseY, 10, 27, 200, 15);
        BasicRenderUtil.rectangle(10, 27, 200, 15, false, hoveredPassword ? new Color(255, 255, 255) : Minotor.getStorageManager().getInputListeningStorage().isPasswordListening() ? new Color(255, 255, 255) : new Color(180, 180, 180));
        this.robotoRegular.drawString(passwordBoxText, 12, 31, hoveredPassword ? new Color(255, 255, 255) : Minotor.getStorageManager().getInputListeningStorage().isPasswordListening() ? new Color(255, 255, 255) : new Color(180, 180, 180));

        // Buttons start at y 50, below the two fields. Each is 15 tall with a step of 17, and
        // mouseClicked walks the same labels and offsets.
        float offset = 50;
        for (String string : new String[]{"Login & Save", "Random cracked", "Load from file", "Back"}) {
            boolean hoveredButton = BasicRenderUtil.hovered(mouseX, mouseY, 10, offset, 200, 15);
            Color color = hoveredButton ? new Color(255, 255, 255) : new Color(180, 180, 180);
            BasicRenderUtil.rectangle(10, offset, 200, 15, false, color);
            this.robotoRegular.drawString(string, 12, offset + 4, color);

            offset += 17;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // A left click in the username box gives it the keyboard, and a click with any button
        // outside the box takes focus away. A non-left click inside the box leaves focus as it
        // was.
        if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, 10, 10, 200, 15)) {
            // The placeholder and any status message are cleared on click so typing starts empty.
            // Any other text is kept for editing.
            if (showsNoName()) {
                usernameBoxText = "";
            }
            Minotor.getStorageManager().getInputListeningStorage().setUsernameListening(true);
        } else {
            if (!BasicRenderUtil.hovered(mouseX, mouseY, 10, 10, 200, 15))
                Minotor.getStorageManager().getInputListeningStorage().setUsernameListening(false);
        }

        // Same focus rules for the password field. Only the exact placeholder is cleared, so a
        // partly typed password survives a second click.
        if (mouseButton == 0 && BasicRenderUtil.hovered(mouseX, mouseY, 10, 27, 200, 15)) {
            if (Objects.equals(passwordBoxText, "Password")) {
                passwordBoxText = "";
            }
            Minotor.getStorageManager().getInputListeningStorage().setPasswordListening(true);
        } else {
            if (!BasicRenderUtil.hovered(mouseX, mouseY, 10, 27, 200, 15))
                Minotor.getStorageManager().getInputListeningStorage().setPasswordListening(false);
        }

        // These row rectangles must match those drawn in drawScreen, row for row.
        if (!Minotor.getAccountManager().getAccounts().isEmpty()) {
            float offset = 2;
            for (String account : Minotor.getAccountManager().getAccounts()) {
                boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, 220, (10 + offset), 196, 25);
                boolean hoveredDelete = BasicRenderUtil.hovered(mouseX, mouseY, 403, (10 + offset + 2), 8, 8);
                boolean hoveredLogin = BasicRenderUtil.hovered(mouseX, mouseY, (411 - this.robotoRegular.getWidth("login")) - 2, 10 + offset + 11.5f, this.robotoRegular.getWidth("login") + 2, this.robotoRegular.getHeight() + 2);

                switch (mouseButton) {
                    case 0:

                        // Login needs a hit on both the row and its login box.
                        if (hovered && hoveredLogin) {
                            String password = Minotor.getAccountManager().getPasswordFromUsername(account);
                            // An empty stored password means an offline account. The session gets
                            // the name with an empty id and token and is applied at once on this
                            // thread.
                            if (password.isEmpty()) {
                                mc.setSession(new Session(account, "", "", "legacy"));
                                usernameBoxText = String.format("Logged in as %s", account);
                            } else {
                                // A stored password goes through Microsoft sign-in on its own
                                // thread so the screen keeps drawing. On success the account is
                                // saved again and the session takes the returned profile name, id
                                // and access token. On failure only the exception message is
                                // logged, and the field keeps its text.
                                new Thread(() -> {
                                    MicrosoftAuthenticator authenticator = new MicrosoftAuthenticator();
                                    try {
                                        MicrosoftAuthResult result = authenticator.loginWithCredentials(account, password);
                                        Minotor.getAccountManager().saveAccount(account, password);
                                        usernameBoxText = String.format("Logged in as %s", result.getProfile().getName());
                                        mc.setSession(new Session(result.getProfile().getName(), result.getProfile().getId(), result.getAccessToken(), "legacy"));
                                    } catch (MicrosoftAuthenticationException e) {
                                        Minotor.LOGGING_UTIL.print(e.getMessage());
                                    }
                                }).start();
                            }
                        }

                        // Delete uses the same row test as login, with the small box in place of
                        // the login box.
                        if (hovered && hoveredDelete) {
                            Minotor.getAccountManager().deleteAccount(account);
                        }
                        break;
                }

                offset += 27;
            }
        }

        // The button column at x 10 to 210 does not overlap the list, which starts at x 215, so a
        // click acts on the list or on a button, not both.
        float offset = 50;
        for (String string : new String[]{"Login & Save", "Random cracked", "Load from file", "Back"}) {
            boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, 10, offset, 200, 15);

            if (hovered && mouseButton == 0) {
                // An empty username field makes every button do nothing, Back included, since the
                // whole switch sits inside this check.
                if (!this.usernameBoxText.isEmpty()) {
                    switch (string) {
                        case "Login & Save":
                            // Neither the placeholder nor a status message is a name to save.
                            if (showsNoName()) break;
                            // An empty password, or the untouched placeholder, saves the name as an
                            // offline account, which the list then shows as "Cracked".
                            if (this.passwordBoxText.isEmpty() || Objects.equals(this.passwordBoxText, "Password")) {
                                // The offline session is applied at once on this thread, with an
                                // empty id and token.
                                mc.setSession(new Session(this.usernameBoxText, "", "", "legacy"));
                                Minotor.getAccountManager().saveAccount(this.usernameBoxText, "");
                                this.usernameBoxText = String.format("Logged in as %s", this.usernameBoxText);
                            } else {
                                // The thread logs in and saves the name and password of this click,
                                // whatever is typed in the fields meanwhile.
                                String name = this.usernameBoxText, password = this.passwordBoxText;
                                new Thread(() -> {
                                    MicrosoftAuthenticator authenticator = new MicrosoftAuthenticator();
                                    try {
                                        MicrosoftAuthResult result = authenticator.loginWithCredentials(name, password);
                                        Minotor.getAccountManager().saveAccount(name, password);
                                        this.usernameBoxText = String.format("Logged in as %s", result.getProfile().getName());
                                        mc.setSession(new Session(result.getProfile().getName(), result.getProfile().getId(), result.getAccessToken(), "legacy"));
                                    } catch (MicrosoftAuthenticationException e) {
                                        Minotor.LOGGING_UTIL.print(e.getMessage());
                                    }
                                }).start();
                            }
                            break;
                        case "Random cracked":
                            // Builds a name with StringUtil from the prefix and the argument 11.
                            // It is saved as an offline account and becomes the session at once.
                            String username = StringUtil.generateRandomString("Minotor", 11);
                            Minotor.getAccountManager().saveAccount(username, "");
                            mc.setSession(new Session(username, "", "", "legacy"));
                            this.usernameBoxText = String.format("Logged in as %s", username);
                            break;
                        case "Load from file":
                            // The file dialog and parsing run on a worker thread. Each parsed
                            // entry is saved in list order, and the outcome is written back to the
                            // username field as a message.
                            new Thread(() -> {
                                List<AltLoadUtil.LoadedAccount> loadedAccounts = AltLoadUtil.loadAccounts(FileUtil.getFileFromDialog());
                                if (!loadedAccounts.isEmpty()) {
                                    for (AltLoadUtil.LoadedAccount loadedAccount : loadedAccounts) {
                                        Minotor.getAccountManager().saveAccount(loadedAccount.username, loadedAccount.password);
                                    }
                                    // Like the placeholder, these messages are cleared when the
                                    // field is clicked.
                                    this.usernameBoxText = "successfully loaded alt(s)";
                                } else {
                                    this.usernameBoxText = "no accounts loaded from the selected file.";
                                }
                            }).start();
                            break;
                        case "Back":
                            // Opens a new main menu rather than returning to a kept screen.
                            mc.displayGuiScreen(new MainMenuGUI());
                            break;
                    }
                }

            }

            offset += 17;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Escape drops focus from both fields and returns early, so the superclass handler never
        // sees it.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            Minotor.getStorageManager().getInputListeningStorage().setUsernameListening(false);
            Minotor.getStorageManager().getInputListeningStorage().setPasswordListening(false);
            return;
        }

        if (Minotor.getStorageManager().getInputListeningStorage().isUsernameListening()) {
            // Control characters other than Return and Backspace are ignored. The early return
            // also skips the password branch and the superclass call.
            if (Character.isISOControl(typedChar) && keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_BACK) {
                return;
            }

            // Return only ends editing. It does not submit the login.
            if (keyCode == Keyboard.KEY_RETURN) {
                Minotor.getStorageManager().getInputListeningStorage().setUsernameListening(false);
            } else if (keyCode == Keyboard.KEY_BACK) {
                if (!usernameBoxText.isEmpty()) {
                    usernameBoxText = usernameBoxText.substring(0, usernameBoxText.length() - 1);
                }
            } else {
                // Any other key appends its character, with no length limit.
                usernameBoxText += typedChar;
            }
        }

        // The password field follows the same editing rules as the username field.
        if (Minotor.getStorageManager().getInputListeningStorage().isPasswordListening()) {
            if (Character.isISOControl(typedChar) && keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_BACK) {
                return;
            }

            if (keyCode == Keyboard.KEY_RETURN) {
                Minotor.getStorageManager().getInputListeningStorage().setPasswordListening(false);
            } else if (keyCode == Keyboard.KEY_BACK) {
                if (!passwordBoxText.isEmpty()) {
                    passwordBoxText = passwordBoxText.substring(0, passwordBoxText.length() - 1);
                }
            } else {
                passwordBoxText += typedChar;
            }
        }

        super.keyTyped(typedChar, keyCode);
    }
}
