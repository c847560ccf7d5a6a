package io.minotor.extendables.module.impl.hud;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.ArraySetting;
import io.minotor.visual.clickgui.flux.FluxClickGUI;
import io.minotor.visual.clickgui.gamesense.GamesenseClickGUI;
import io.minotor.visual.clickgui.jello.JelloClickGUI;
import io.minotor.visual.clickgui.ketamine.KetamineClickGUI;
import io.minotor.visual.clickgui.strife.StrifeClickGUI;
import io.minotor.visual.clickgui.minotor.MinotorClickGUI;
import org.lwjgl.input.Keyboard;

/**
 * This class handles an extended module for the Click GUI.
 * It allows users to choose from several GUI designs and open a selected design when the module is enabled.
 */
public class ClickGUIModule extends ExtendableModule {

    /**
     * Default constructor that initializes the ClickGUI module.
     */
    public ClickGUIModule() {
        // Right shift is the default key, so pressing it opens the GUI without any binding being
        // set first.
        super("ClickGUI", "Renders a GUI allowing users to modify modules easily", ModuleCategory.HUD, Keyboard.KEY_RSHIFT);
        setAlwaysHidden(true);  // Hide the module from the HUD 

    }

    /**
     * Array setting to choose among different GUI designs.
     */
    private final ArraySetting design = new ArraySetting("Design",
            new String[]{"Minotor", "New", "Strife", "Flux", "Jello", "Gamesense"}, this);

    /**
     * Called when the module is enabled. Opens the selected GUI design.
     */

    @Override
    public void onEnable() {
        // Open the selected GUI design based on the current value of the design setting.
        switch (design.getValue()) {
            // A design value that matches no case opens no screen, but the module is still
            // switched off below.
            case "Minotor":
                getMinecraft().displayGuiScreen(new MinotorClickGUI());
                break;
            case "New":
                getMinecraft().displayGuiScreen(new KetamineClickGUI());
                break;
            case "Strife":
                getMinecraft().displayGuiScreen(new StrifeClickGUI());
                break;
            case "Flux":
                getMinecraft().displayGuiScreen(new FluxClickGUI());
                break;
            case "Jello":
                getMinecraft().displayGuiScreen(new JelloClickGUI());
                break;
            case "Gamesense":
                getMinecraft().displayGuiScreen(new GamesenseClickGUI());
                break;
        }
        
        // Switching the module straight back off means each key press opens a fresh screen rather
        // than leaving the module on.
        setEnabled(false);  // Disable the module after opening the GUI
        super.onEnable();  // Call the parent class's onEnable method
    }
}
