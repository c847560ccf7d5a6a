/*
 * Shows the client's main menu: a dark background, the client name and version at top right, the
 * author at bottom left, and a column of five buttons. The buttons open the vanilla singleplayer,
 * multiplayer and options screens or the alt manager, or shut the game down. drawScreen and
 * mouseClicked rebuild the same label list and rectangles, so each click is matched to the button
 * drawn under it.
 */
package io.minotor.visual.menu;

import io.minotor.Minotor;
import io.minotor.utilities.minecraft.render.BasicRenderUtil;
import io.minotor.utilities.minecraft.render.font.FontRenderer;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;

import org.lwjgl.opengl.Display;

public class MainMenuGUI extends GuiScreen {
    private final FontRenderer robotoRegular = Minotor.getFontManager().getFont("Roboto-Regular 18");

    @Override
    public void initGui() {
        // Sets the window title from the client name and version each time the screen is
        // initialized, including after a resize.
        Display.setTitle(String.format("%s - %s - type: developer", Minotor.getInformationManager().getClientName(), Minotor.getInformationManager().getClientVersion()));
        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        BasicRenderUtil.rectangle(0, 0, width, height, true, new Color(22, 22, 22));

        robotoRegular.drawString(Minotor.getInformationManager().getClientName(), ((width - this.robotoRegular.getWidth(Minotor.getInformationManager().getClientName())) - 10), 14, -1);
        robotoRegular.drawString(Minotor.getInformationManager().getClientVersion(), ((width - this.robotoRegular.getWidth(Minotor.getInformationManager().getClientVersion())) - 10), 26, -1);

        robotoRegular.drawString(Minotor.getInformationManager().getClientAuthor(), 10, height - 17, -1);

        // Buttons are 200 by 15 starting at y 10 with a step of 17, so the fifth starts at y 78.
        float offset = 10;
        for (String string : new String[]{"Singleplayer", "Multiplayer", "Alt Manager", "Options", "Quit"}) {
            boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, 10, offset, 200, 15);
            BasicRenderUtil.rectangle(10, offset, 200, 15, false, hovered ? new Color(255, 255, 255) : new Color(180, 180, 180));
            this.robotoRegular.drawString(string, 12, offset + 4, hovered ? new Color(255, 255, 255) : new Color(180, 180, 180));

            offset += 17;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        float offset = 10;
        for (String string : new String[]{"Singleplayer", "Multiplayer", "Alt Manager", "Options", "Quit"}) {
            boolean hovered = BasicRenderUtil.hovered(mouseX, mouseY, 10, offset, 200, 15);

            if (hovered && mouseButton == 0) {
                switch (string) {
                    case "Singleplayer":
                        // The vanilla screens get this menu as their parent so that their back
                        // action returns here. The alt manager takes no parent and builds a new
                        // menu on Back.
                        mc.displayGuiScreen(new GuiSelectWorld(this));
                        break;
                    case "Multiplayer":
                        mc.displayGuiScreen(new GuiMultiplayer(this));
                        break;
                    case "Alt Manager":
                        mc.displayGuiScreen(new AltManagerGUI());
                        break;
                    case "Options":
                        mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
                        break;
                    case "Quit":
                        mc.shutdown();
                        break;
                }
            }

            offset += 17;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
