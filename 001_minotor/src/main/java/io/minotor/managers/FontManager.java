/*
 * Caches one renderer per key and builds each on first request by splitting the key into family,
 * style and size. getFontStyle works on its own: it maps a requested style to one the named family
 * lists, falling back to Regular. Families it does not list are treated as having all four styles.
 */
package io.minotor.managers;

import io.minotor.utilities.minecraft.render.font.FontRenderer;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out font renderers by keys of the form "Family-Style Size", for example
 * "Roboto-Regular 18". No font files ship with the client: a family that is not installed falls
 * back to AWT's default font.
 */
public class FontManager {
    private static final List<String> ALL_STYLES = List.of("Regular", "Light", "Medium", "Bold");
    private static final Map<String, List<String>> FAMILY_STYLES = Map.of(
            "Minecraft", List.of("Regular"),
            "Arial", List.of("Regular", "Bold")
    );

    private final Map<String, FontRenderer> fonts = new HashMap<>();

    public FontRenderer getFont(String key) {
        // computeIfAbsent builds each renderer once, and repeated keys share it.
        return fonts.computeIfAbsent(key, this::createFont);
    }

    public String getFontStyle(String fontName, String style) {
        List<String> styles = FAMILY_STYLES.getOrDefault(fontName, ALL_STYLES);
        return styles.contains(style) ? style : "Regular";
    }

    private FontRenderer createFont(String key) {
        int dash = key.lastIndexOf('-');
        // Using the last dash and the last space lets the family name contain both. For example,
        // "Open Sans-Bold 20" gives family "Open Sans", style "Bold" and size 20. A key with no
        // dash, or with its last space before its last dash, throws.
        int space = key.lastIndexOf(' ');
        String family = key.substring(0, dash);
        String style = key.substring(dash + 1, space);
        int size = Integer.parseInt(key.substring(space + 1));

        // Medium and Light change only the weight attribute of a plain font. Any other style,
        // Regular included, becomes plain.
        Font font = switch (style) {
            case "Bold" -> new Font(family, Font.BOLD, size);
            case "Medium" -> new Font(family, Font.PLAIN, size).deriveFont(Map.of(TextAttribute.WEIGHT, TextAttribute.WEIGHT_MEDIUM));
            case "Light" -> new Font(family, Font.PLAIN, size).deriveFont(Map.of(TextAttribute.WEIGHT, TextAttribute.WEIGHT_LIGHT));
            default -> new Font(family, Font.PLAIN, size);
        };
        return new FontRenderer(font);
    }
}
