package io.minotor.extendables.module.impl.hud;

import io.minotor.extendables.module.ExtendableModule;
import io.minotor.extendables.module.ModuleCategory;
import io.minotor.extendables.setting.impl.BlockSetting;
import io.minotor.extendables.setting.impl.BooleanSetting;

/**
 * This class handles an extended module for Custom Scoreboard.
 * It allows users to customize their scoreboard's appearance and content.
 */
public class CustomScoreboardModule extends ExtendableModule {

    /**
     * Default constructor that initializes the CustomScoreboard module.
     */
    public CustomScoreboardModule() {
        // The settings below only change what the settings view shows. TransparentBG is hidden
        // while the Common block is collapsed or Hidden is on, because a hidden scoreboard has no
        // background to style.
        super("CustomScoreboard", "Tailors scoreboard appearance and content", ModuleCategory.HUD);
    }
    
    /**
     * Block setting that contains a set of common settings for the module.
     */
    public final BlockSetting commonSettings = new BlockSetting("Common", false, this);

    /**
     * Boolean setting that defines whether the scoreboard should be hidden or not.
     */
    public final BooleanSetting hidden = (BooleanSetting) new BooleanSetting("Hidden", false, this)
            .setHidden(() -> !commonSettings.isValue());

    /**
     * Boolean setting that defines whether the scoreboard background should be transparent or not.
     */
    public final BooleanSetting transparent = (BooleanSetting) new BooleanSetting("TransparentBG", false, this)
            .setHidden(() -> !commonSettings.isValue() || hidden.isValue());
}
