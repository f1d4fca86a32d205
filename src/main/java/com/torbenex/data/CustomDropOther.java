package com.torbenex.data;

import java.util.List;

import net.minecraft.class_124;

/**
 * Représente un drop personnalisé configuré via config.json
 */
public class CustomDropOther {
    /**
     * Field names are the JSON keys Gson reads, so renaming one breaks existing config files.
     */
    public String items_name; // Nom personnalisé de l'item (optionnel)
    public String color_item_name; // Couleur du nom (format hex ou code couleur)
    public List<String> methode; // Liste des méthodes pour obtenir cet item
    public String items; // ID de l'item (ex: "minecraft:diamond")
    
    public CustomDropOther() {
    }
    
    public CustomDropOther(String items_name, String color_item_name, List<String> methode, String items) {
        this.items_name = items_name;
        this.color_item_name = color_item_name;
        this.methode = methode;
        this.items = items;
    }
    
    public boolean hasName() {
        return items_name != null && !items_name.isEmpty();
    }
    
    public int getColorInt() {
        if (color_item_name == null || color_item_name.isEmpty()) {
            return 0xFFFFFF; // Blanc par défaut
        }
        
        // Gérer les codes couleur Minecraft (§6, etc.)
        if (color_item_name.startsWith("§") && color_item_name.length() >= 2) {
            // An unknown code, or a formatting with no color, falls through to the hex parse,
            // which fails and gives white.
            char code = color_item_name.charAt(1);
            class_124 formatting = class_124.method_544(code);
            if (formatting != null && formatting.method_532() != null) {
                return formatting.method_532();
            }
        }
        
        // Gérer les couleurs hex
        try {
            // "#FF8800" and "FF8800" both give 0xFF8800. Eight digits such as "FFFFFFFF" overflow
            // int and also give white.
            String hex = color_item_name.startsWith("#") ? color_item_name.substring(1) : color_item_name;
            return Integer.parseInt(hex, 16);
        } catch (Exception e) {
            return 0xFFFFFF; // Blanc par défaut si erreur
        }
    }
}
