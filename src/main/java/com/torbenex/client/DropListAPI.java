package com.torbenex.client;

import com.torbenex.client.ui.ItemSearchScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * API publique pour ouvrir l'interface de liste des drops
 */
@Environment(EnvType.CLIENT)
public class DropListAPI {
    
    /**
     * Ouvre l'interface de liste des drops
     */
    public static void openDropListScreen() {
        class_310 mc = class_310.method_1551();
        
        // Vérifier que les données sont synchronisées
        if (ClientDropDataManager.isSynced()) {
            // Unlike the key binding, this opens even while another screen is open, and replaces
            // it.
            mc.method_1507(new ItemSearchScreen(null));
        } else {
            // Afficher un message si les données ne sont pas encore chargées
            if (mc.field_1724 != null) {
                mc.field_1724.method_7353(class_2561.method_43470("§cLes données des drops ne sont pas encore chargées. Veuillez patienter..."), false);
            }
        }
    }
    
    /**
     * Vérifie si les données des drops ont été synchronisées
     * @return true si les données sont prêtes
     */
    public static boolean isDataSynced() {
        return ClientDropDataManager.isSynced();
    }
}
