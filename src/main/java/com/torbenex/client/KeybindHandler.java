package com.torbenex.client;

import com.torbenex.client.ui.ItemSearchScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Gestion des keybindings pour le mod
 */
public class KeybindHandler {
    private static class_304 openScreenKey;
    
    public static void register() {
        // Enregistrer la touche J pour ouvrir le screen
        openScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.torbenex.open_screen",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_J,
            "category.torbenex"
        ));
        
        // Écouter les ticks du client pour vérifier quand la touche est pressée
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Vérifier si la touche est pressée et qu'aucun screen n'est ouvert
            if (openScreenKey.method_1436() && client.field_1755 == null) {
                // Vérifier que les données sont synchronisées avant d'ouvrir
                if (ClientDropDataManager.isSynced()) {
                    // The key only acts when no screen is open, so typing J in the search box
                    // never reopens the screen. When data is not synced, the press is ignored
                    // without the chat message DropListAPI shows.
                    client.method_1507(new ItemSearchScreen(null));
                }
            }
        });
    }
}
