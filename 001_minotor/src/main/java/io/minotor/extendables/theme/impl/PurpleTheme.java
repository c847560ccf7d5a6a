package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class PurpleTheme extends ExtendableTheme {
    public PurpleTheme() {
        super("Purple", "§5", new Color(33, 33, 33), new Color(233, 255, 255), new Color(137, 117, 255), new Color(185, 174, 250), new Color(30, 30, 30));
    }
}
