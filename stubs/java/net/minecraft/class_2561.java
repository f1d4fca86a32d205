// Stand-in for Minecraft's Text (intermediary class_2561): literal and translatable texts. Translations
// are the loaded mods' assets/<modid>/lang/en_us.json, put in LANGUAGE by the stand-in game.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** literal */
    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, null);
    }

    /** translatable */
    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    /** translatable, with %s arguments */
    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    /** The text as shown; a translatable with no translation shows its key. */
    public String getString() {
        if (key == null) {
            return literal;
        }
        String format = LANGUAGE.get(key);
        if (format == null) {
            return key;
        }
        return String.format(format, Arrays.stream(args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }
}
