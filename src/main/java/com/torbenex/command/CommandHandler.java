/*
 * Wires two chat commands to the mod's data flow: /drop sends the invoking player an open-screen
 * packet through NetworkHandler, and /torbenex reload either rebuilds and rebroadcasts everything
 * or resends data to one player. reloadAll runs the config reload first, then clears and refills
 * DropDataCache, and only after that snapshots the cache, so every online player receives the
 * rebuilt contents. reloadPlayer touches neither config nor cache and only resends the current
 * snapshot to one target. Each handler returns 1 on success and 0 on failure, the result value
 * handed back to the dispatcher.
 */
package com.torbenex.command;

import com.torbenex.config.ConfigManager;
import com.torbenex.data.ItemDropData;
import com.torbenex.network.NetworkHandler;
import com.torbenex.server.DropDataCache;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Holds only static members; register is the single entry point, and the two private handlers are
 * reached only through the method references wired in there.
 */
public class CommandHandler {
    
    /**
     * Registers /drop for any source and /torbenex reload [player]. The permission check is
     * repeated on the player argument node, so that branch applies the same rule.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Commande /drop - Ouvre le guide d'items
        dispatcher.register(
                class_2170.method_9247("drop")
                        .executes(context -> {
                            // A source whose entity is not a class_3222, including a null entity
                            // since instanceof is false for null, falls through to return 0 and
                            // nothing is sent.
                            class_1297 entity = context.getSource().method_9228();
                            if (entity instanceof class_3222 serverPlayer) {
                                NetworkHandler.sendOpenScreenPacket(serverPlayer);
                                return 1;
                            }
                            return 0;
                        })
        );
        
        // Commande /torbenex - Utilitaires admin
        dispatcher.register(
                class_2170.method_9247("torbenex")
                        .then(
                                class_2170.method_9247("reload")
                                        .requires(source -> source.method_9259(2)) // OP uniquement
                                        .executes(CommandHandler::reloadAll)
                                        .then(
                                                class_2170.method_9244("player", class_2186.method_9305())
                                                        .requires(source -> source.method_9259(2)) // OP uniquement
                                                        .executes(CommandHandler::reloadPlayer)
                                        )
                        )
        );
    }
    
    /**
     * Rebuilds config and cache, then pushes one shared snapshot to every online player and
     * reports timing and counts back to the source.
     */
    private static int reloadAll(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        source.method_9226(() -> class_2561.method_43470(
                "§e[TorbeNex] Reloading config & cache..."), true);
        
        // The timing covers only the config reload and the cache rebuild, not the network sends
        // that follow.
        long startTime = System.currentTimeMillis();
        
        // Recharger la config
        ConfigManager.reload();
        
        // Recharger le cache
        DropDataCache.clear();
        DropDataCache.initialize();
        
        long duration = System.currentTimeMillis() - startTime;
        
        // Envoyer les nouvelles données à tous les joueurs connectés
        List<ItemDropData> data = 
                new ArrayList<>(DropDataCache.getAllDropData());
        // The player collection comes from the source's server; with nobody online the loop sends
        // nothing and the report shows 0 players synced.
        Collection<class_3222> players = 
                source.method_9211().method_3760().method_14571();
        
        // The same data list, copied once from the cache, goes to every player, so all of them
        // receive an identical snapshot.
        for (class_3222 player : players) {
            NetworkHandler.sendDropData(player, data);
        }
        
        // For example, a 12 ms rebuild of 40 entries with 3 players online reports "(12ms, 40
        // items, 3 players synced)".
        int playerCount = players.size();
        
        source.method_9226(() -> class_2561.method_43470(
                String.format("§a[TorbeNex] Config & cache reloaded! §7(%dms, %d items, %d players synced)", 
                        duration, data.size(), playerCount)), true);
        
        return 1;
    }
    
    /**
     * Resends the current cache to the player named in the argument without reloading anything,
     * useful for a player who missed an earlier broadcast.
     */
    private static int reloadPlayer(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        
        try {
            // Any exception in this block, whether from resolving the player argument or from
            // sending, lands in the catch below and is reported with the same not-found message.
            class_3222 targetPlayer = class_2186.method_9315(context, "player");
            
            source.method_9226(() -> class_2561.method_43470(
                    String.format("§e[TorbeNex] Syncing data to %s...", 
                            targetPlayer.method_5477().getString())), true);
            
            // Envoyer les données à ce joueur
            List<ItemDropData> data = 
                    new ArrayList<>(DropDataCache.getAllDropData());
            
            // Only this target receives the data; other players keep what they already have.
            NetworkHandler.sendDropData(targetPlayer, data);
            
            source.method_9226(() -> class_2561.method_43470(
                    String.format("§a[TorbeNex] Synced %d items to %s", 
                            data.size(), targetPlayer.method_5477().getString())), true);
            
            return 1;
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470(
                    "§c[TorbeNex] Player not found!"));
            return 0;
        }
    }
}
