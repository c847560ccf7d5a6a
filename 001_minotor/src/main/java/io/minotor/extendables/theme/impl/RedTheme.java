package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class RedTheme extends ExtendableTheme {
    public RedTheme() {
        super("Crimson", "§c", new Color(33, 33, 33), new Color(233, 255, 255), new Color(255, 3, 3), new Color(255, 70, 70), new Color(30, 30, 30));
    }
}
