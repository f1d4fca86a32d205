package com.torbenex;

import com.torbenex.client.ClientDropDataManager;
import com.torbenex.client.KeybindHandler;
import com.torbenex.network.NetworkHandlerClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

/**
 * Client-side initialization for TorbeNex
 */
public class TorbeNexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Enregistrer les handlers de réception réseau
        NetworkHandlerClient.registerClientHandlers();
        
        // Initialiser le gestionnaire de données client
        ClientDropDataManager.initialize();
        
        // Enregistrer les keybindings
        KeybindHandler.register();
        
        // Nettoyer les données client lors de la déconnexion
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Clearing also resets the synced flag. The J key and DropListAPI then refuse to open
            // the screen until setDropData runs again, so data from the previous server is never
            // shown.
            ClientDropDataManager.clear();
        });
    }
}
