package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class PinkTheme extends ExtendableTheme {
    public PinkTheme() {
        super("Pink", "§d", new Color(33, 33, 33), new Color(233, 255, 255), new Color(248, 149, 255), new Color(248, 193, 252), new Color(30, 30, 30));
    }
}
