/*
 * Runs the mod's common startup: it loads the configuration, registers network packets, and hooks
 * command registration. It also rebuilds the drop cache each time a server finishes starting.
 */
package com.torbenex;

import com.torbenex.command.CommandHandler;
import com.torbenex.config.ConfigManager;
import com.torbenex.network.NetworkHandler;
import com.torbenex.server.DropDataCache;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TorbeNex - Mod Fabric pour Cobblemon
 */
public class TorbeNex implements ModInitializer {
    public static final String MOD_ID = "torbenex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Initialiser le config manager
        ConfigManager.initialize();
        
        // Enregistrer les packets réseau
        NetworkHandler.registerPackets();
        
        // Enregistrer les commandes
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Runs whenever the command dispatcher is built, not during onInitialize itself.
            CommandHandler.register(dispatcher);
        });

        
        // Initialiser le cache des drops
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Clearing first makes each server start rebuild the cache from empty. SERVER_STARTED
            // can fire more than once per process, for example once per world opened.
            DropDataCache.clear();
            DropDataCache.initialize();
        });
    }
}
