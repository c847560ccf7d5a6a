package io.minotor.extendables.theme;

import java.awt.Color;

public class ExtendableTheme {
    private final String name;
    private final String colorTag;
    private final Color background;
    private final Color foreground;
    private final Color gradient1;
    private final Color gradient2;
    private final Color buttonBackground;

    public String getName() {
        return name;
    }

    public String getColorTag() {
        return colorTag;
    }

    public Color getBackground() {
        return background;
    }

    public Color getForeground() {
        return foreground;
    }

    public Color getGradient1() {
        return gradient1;
    }

    public Color getGradient2() {
        return gradient2;
    }

    public Color getButtonBackground() {
        return buttonBackground;
    }

    public ExtendableTheme(String name, String colorTag, Color background, Color foreground, Color gradient1, Color gradient2, Color buttonBackground) {
        this.name = name;
        this.colorTag = colorTag;
        this.background = background;
        this.foreground = foreground;
        this.gradient1 = gradient1;
        this.gradient2 = gradient2;
        this.buttonBackground = buttonBackground;
    }
}
