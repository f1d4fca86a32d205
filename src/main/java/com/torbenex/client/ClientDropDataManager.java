package com.torbenex.client;

import com.torbenex.data.ItemDropData;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gestionnaire de données client pour la liste des drops
 * Stocke les données des drops reçues du serveur
 */
public class ClientDropDataManager {
    /**
     * The map is keyed by item id. A later entry with a repeated id replaces the earlier one.
     */
    private static final Map<String, ItemDropData> DATA = new ConcurrentHashMap<>();
    private static volatile boolean synced = false;
    
    public static void initialize() {
        DATA.clear();
        synced = false;
    }
    
    /**
     * Définit les données de drop depuis le serveur
     */
    public static void setDropData(Collection<ItemDropData> dropData) {
        // The map is cleared before refilling so entries missing from the new set do not linger.
        // synced turns true only after every entry is stored.
        DATA.clear();
        for (ItemDropData data : dropData) {
            DATA.put(data.getItemId(), data);
        }
        synced = true;
    }
    
    /**
     * Obtient toutes les données de drop
     */
    public static Collection<ItemDropData> getAllDropData() {
        // This returns a live view of the map, not a copy. Callers that sort or keep it must copy
        // it, as ItemSearchScreen does.
        return DATA.values();
    }
    
    /**
     * Obtient les données de drop pour un item spécifique
     */
    public static ItemDropData getDropData(String itemId) {
        return DATA.get(itemId);
    }
    
    /**
     * Vérifie si les données ont été synchronisées depuis le serveur
     */
    public static boolean isSynced() {
        return synced;
    }
    
    /**
     * Efface toutes les données (appelé lors de la déconnexion)
     */
    public static void clear() {
        DATA.clear();
        synced = false;
    }
}
