// Stand-in of the game's world selection: plain own code, not Mojang's. It loads the one flat world at once.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    public GuiSelectWorld(GuiScreen parentScreen) {
        super();
    }

    @Override
    public void initGui() {
        super.initGui();
        mc.loadWorld();
    }
}
