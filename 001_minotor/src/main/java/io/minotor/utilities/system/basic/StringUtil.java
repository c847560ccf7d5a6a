package io.minotor.utilities.system.basic;

import io.minotor.extendables.event.ExtendableEvent;
import io.minotor.extendables.module.ExtendableModule;

import java.util.concurrent.ThreadLocalRandom;

public class StringUtil {
    private static final String NAME_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";

    public static String getNewModuleName(String name, boolean spacing, String nameCase) {
        String newName = spacing ? name.replaceAll("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ") : name;
        return applyCase(newName, nameCase);
    }

    public static String getModuleSuffix(ExtendableModule module, boolean showSuffix, String tag, String color, String nameCase) {
        String suffix = module.getSuffix();
        if (!showSuffix || suffix == null || suffix.isEmpty()) {
            return "";
        }
        suffix = applyCase(suffix, nameCase);

        String colorCode = switch (color) {
            case "Gray" -> "\u00a77";
            case "DarkGray" -> "\u00a78";
            case "Black" -> "\u00a70";
            default -> "\u00a7f";
        };

        return switch (tag) {
            case "-" -> " " + colorCode + "- " + suffix;
            case "#" -> " " + colorCode + "#" + suffix;
            case "[]" -> " " + colorCode + "[" + suffix + "]";
            case "()" -> " " + colorCode + "(" + suffix + ")";
            case "{}" -> " " + colorCode + "{" + suffix + "}";
            default -> " " + colorCode + suffix;
        };
    }

    public static ExtendableEvent.State getStateFromString(String state) {
        return "Post".equalsIgnoreCase(state) ? ExtendableEvent.State.POST : ExtendableEvent.State.PRE;
    }

    /**
     * Makes a valid Minecraft name of the given total length (kept within 3 to 16): the prefix,
     * stripped of characters a name may not contain, followed by random name characters.
     */
    public static String generateRandomString(String prefix, int length) {
        int total = Math.max(3, Math.min(16, length));
        String cleanPrefix = prefix.replaceAll("[^A-Za-z0-9_]", "");
        StringBuilder builder = new StringBuilder(cleanPrefix.substring(0, Math.min(cleanPrefix.length(), total)));

        while (builder.length() < total) {
            builder.append(NAME_CHARACTERS.charAt(ThreadLocalRandom.current().nextInt(NAME_CHARACTERS.length())));
        }
        return builder.toString();
    }

    private static String applyCase(String text, String nameCase) {
        return switch (nameCase) {
            case "Lowercase" -> text.toLowerCase();
            case "Uppercase" -> text.toUpperCase();
            default -> text;
        };
    }
}
