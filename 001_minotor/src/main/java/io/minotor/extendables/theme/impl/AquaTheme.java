package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class AquaTheme extends ExtendableTheme {
    public AquaTheme() {
        super("Aqua", "§b", new Color(234, 234, 234), new Color(0, 0, 0), new Color(41, 166, 255), new Color(41, 184, 255), new Color(250, 250, 250));
    }
}
