package io.minotor.extendables.theme.impl;

import io.minotor.extendables.theme.ExtendableTheme;

import java.awt.Color;

public class BlueTheme extends ExtendableTheme {
    public BlueTheme() {
        super("Blue", "§9", new Color(33, 33, 33), new Color(233, 255, 255), new Color(62, 120, 227), new Color(122, 158, 225), new Color(30, 30, 30));
    }
}
