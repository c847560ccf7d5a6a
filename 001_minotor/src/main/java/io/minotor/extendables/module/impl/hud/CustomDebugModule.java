package io.minotor.extendables.module.impl.hud;

import io.radbus.Listen;
import io.minotor.Minotor;
import io.minotor.extendables.event.impl.render.overlay.DebugOverlayEvent;
import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;

/**
 * This class handles the "CustomDebugModule".
 * It allows customizing the default F3 debug menu with the client's name and version.
 */
public class CustomDebugModule extends ExtendableModule {
    /**
     * Constructor that initializes the custom debug module.
     */
    public CustomDebugModule() {
        // No key is passed here, unlike ClickGUI, so this module starts with no default binding.
        super("CustomDebug", "Tailors the F3 debug menu to suit individual preferences", ModuleCategory.HUD);
    }

    /**
     * Event listener for the debug overlay render event.
     * 
     * @param event The DebugOverlayEvent representing the render of the F3 debug overlay.
     */
    @Listen
    public void onDebug(DebugOverlayEvent event) {
        // Set the client's name and version in the debug overlay
        event.setName(Minotor.getInformationManager().getClientName());
        // Both values are read on every overlay event, so a change in the information manager
        // shows on the next debug render.
        event.setVersion(Minotor.getInformationManager().getClientVersion());
    }
}
