// Stand-in for Fabric API's ServerPlayNetworking: a payload is encoded with its registered codec into
// bytes, printed, and handed to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buf, payload);
        System.out.println("[packet] " + payload.method_56479().id() + " -> "
                + player.method_5477().getString() + " (" + buf.readableBytes() + " bytes)");
        ClientPlayNetworking.receive(player.client, payload.method_56479(), buf);
    }
}
