/*
 * Defines two server-to-client payloads, one carrying a list of item drop records and one empty
 * signal, and registers their codecs with Fabric's play S2C payload registry. registerPackets must
 * run before any send, because it also hooks player join. On each join the server cache is built
 * if needed and its contents are sent to the joining player. The two send helpers let other code
 * push a drop list or the screen signal to one player at any time.
 */
package com.torbenex.network;

import com.torbenex.data.ItemDropData;
import com.torbenex.server.DropDataCache;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class NetworkHandler {
    /**
     * Channel ids in the "torbenex" namespace; the client registers its receivers under these same
     * constants, so both sides always agree on them.
     */
    public static final class_8710.class_9154<DropDataPacket> PACKET_ID = new class_8710.class_9154<>(class_2960.method_60655("torbenex", "drop_data"));
    public static final class_8710.class_9154<OpenScreenPacket> OPEN_SCREEN_ID = new class_8710.class_9154<>(class_2960.method_60655("torbenex", "open_screen"));

    public record DropDataPacket(List<ItemDropData> data) implements class_8710 {
        public static final class_9139<class_2540, DropDataPacket> CODEC = new class_9139<>() {
            @Override
            public DropDataPacket decode(class_2540 buf) {
                // The count comes first and pre-sizes the list, then exactly that many records are
                // read, mirroring the layout that encode writes.
                int size = buf.readInt();
                List<ItemDropData> data = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    data.add(ItemDropData.read(buf));
                }
                return new DropDataPacket(data);
            }

            @Override
            public void encode(class_2540 buf, DropDataPacket packet) {
                // Layout is the list size followed by each record in list order;
                // ItemDropData.write and ItemDropData.read must stay symmetric or every later
                // record is misread.
                buf.method_53002(packet.data.size());
                for (ItemDropData item : packet.data) {
                    item.write(buf);
                }
            }
        };

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return PACKET_ID;
        }
    }

    public record OpenScreenPacket() implements class_8710 {
        public static final class_9139<class_2540, OpenScreenPacket> CODEC = new class_9139<>() {
            @Override
            public OpenScreenPacket decode(class_2540 buf) {
                // The payload has no fields, so nothing is read or written; its id alone is the
                // message.
                return new OpenScreenPacket();
            }

            @Override
            public void encode(class_2540 buf, OpenScreenPacket packet) {
            }
        };

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return OPEN_SCREEN_ID;
        }
    }

    public static void registerPackets() {
        PayloadTypeRegistry.playS2C().register(PACKET_ID, DropDataPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(OPEN_SCREEN_ID, OpenScreenPacket.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            
            // The cache is built lazily by the first join if nothing built it earlier; later joins
            // reuse it.
            if (!DropDataCache.isInitialized()) {
                DropDataCache.initialize();
            }
            
            // Copies the cache's values into a new list, so the packet holds its own list rather
            // than the live view returned by getAllDropData.
            List<ItemDropData> data = new ArrayList<>(DropDataCache.getAllDropData());
            ServerPlayNetworking.send(player, new DropDataPacket(data));
        });
    }

    public static void sendDropData(class_3222 player, List<ItemDropData> data) {
        ServerPlayNetworking.send(player, new DropDataPacket(data));
    }

    public static void sendOpenScreenPacket(class_3222 player) {
        ServerPlayNetworking.send(player, new OpenScreenPacket());
    }
}
