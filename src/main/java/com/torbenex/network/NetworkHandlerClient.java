/*
 * Registers client receivers for both payloads and hands each one to the client's main thread with
 * execute. Drop data replaces what ClientDropDataManager holds. The open-screen signal shows a new
 * ItemSearchScreen only once drop data has been synced; before that the signal is ignored, not
 * queued.
 */
package com.torbenex.network;

import com.torbenex.client.ClientDropDataManager;
import com.torbenex.client.ui.ItemSearchScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class NetworkHandlerClient {

    public static void registerClientHandlers() {
        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_ID, (payload, context) -> {
            context.client().execute(() -> {
                ClientDropDataManager.setDropData(payload.data());
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.OPEN_SCREEN_ID, (payload, context) -> {
            context.client().execute(() -> {
                if (ClientDropDataManager.isSynced()) {
                    context.client().method_1507(new ItemSearchScreen(null));
                }
            });
        });
    }
}
