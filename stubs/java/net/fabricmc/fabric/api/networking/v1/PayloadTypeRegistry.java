// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each server-to-client payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_2540> PLAY_S2C = new PayloadTypeRegistry<>();
    private final Map<class_2960, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_2540> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // A second registration of the same id silently replaces the codec here; Fabric API throws
        // instead.
        codecs.put(id.id(), codec);
    }

    /** The codec registered for this type; an unregistered type throws. */
    @SuppressWarnings("unchecked")
    public class_9139<B, class_8710> codec(class_8710.class_9154<?> id) {
        class_9139<? super B, ?> codec = codecs.get(id.id());
        if (codec == null) {
            throw new IllegalArgumentException("Unregistered payload type " + id.id());
        }
        return (class_9139<B, class_8710>) codec;
    }
}
