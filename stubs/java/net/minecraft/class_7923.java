// Stand-in for Minecraft's Registries (intermediary class_7923): the item registry, read with Gson from
// standin/items.json, the first one on the class path.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final Defaulted<class_1792> field_41178 = new Defaulted<>(class_1802.field_8162);

    static {
        try (InputStreamReader reader = new InputStreamReader(Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("standin/items.json"), StandardCharsets.UTF_8)) {
            for (class_1792 item : new Gson().fromJson(reader, class_1792[].class)) {
                field_41178.entries.put(class_2960.method_12829(item.id), item);
            }
        } catch (Exception e) {
            throw new IllegalStateException("standin/items.json", e);
        }
    }

    /** A registry whose unknown ids give its default entry. */
    public static class Defaulted<T> {
        private final Map<class_2960, T> entries = new HashMap<>();
        private final T fallback;

        Defaulted(T fallback) {
            this.fallback = fallback;
        }

        /** get */
        public T method_10223(class_2960 id) {
            return entries.getOrDefault(id, fallback);
        }
    }
}
