package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class YellowTheme extends ExtendableTheme {
    public YellowTheme() {
        super("Yellow", "§e", new Color(33, 33, 33), new Color(233, 255, 255), new Color(239, 208, 82), new Color(231, 210, 127), new Color(30, 30, 30));
    }
}
