package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class GreenTheme extends ExtendableTheme {
    public GreenTheme() {
        super("Green", "§a", new Color(33, 33, 33), new Color(233, 255, 255), new Color(128, 214, 113), new Color(165, 215, 156), new Color(30, 30, 30));
    }
}
