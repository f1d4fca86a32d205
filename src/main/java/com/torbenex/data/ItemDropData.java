/*
 * Describes how one item can be obtained: per-source drops with a quantity range, rate, source
 * type and dimension; per-type drops; free-text custom methods; and an optional display name and
 * colour. write and read form a fixed binary layout over class_2540, so fields must be read in
 * exactly the order they are written and any change must touch both. A null name or colour is
 * written as an empty string and turns back into null on read.
 */
package com.torbenex.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2540;

/**
 * Fields are final but the lists are stored as passed and returned directly by the getters, so
 * callers share and can change them.
 */
public class ItemDropData {
    private final String itemId;
    /**
     * Kept apart from itemId so an entry can show a different item; the three-argument constructor
     * sets both to the same id.
     */
    private final String displayItemId; // Item affiché
    private final List<DropSource> dropSources;
    private final List<TypeDropSource> typeDropSources;
    private final List<String> customMethods; // Méthodes personnalisées pour les autres sources
    private final String customName; // Nom personnalisé (optionnel)
    private final String customColor; // Couleur personnalisée (optionnelle)
    
    public ItemDropData(String itemId, List<DropSource> dropSources, List<TypeDropSource> typeDropSources) {
        // Starts with no custom methods, name or colour, so hasCustomName is false and
        // getCustomColorInt gives white.
        this(itemId, itemId, dropSources, typeDropSources, new ArrayList<>(), null, null);
    }
    
    public ItemDropData(String itemId, String displayItemId, List<DropSource> dropSources, List<TypeDropSource> typeDropSources, List<String> customMethods, String customName, String customColor) {
        this.itemId = itemId;
        this.displayItemId = displayItemId;
        this.dropSources = dropSources;
        this.typeDropSources = typeDropSources;
        // A null list becomes empty so write can always call size() on it.
        this.customMethods = customMethods != null ? customMethods : new ArrayList<>();
        this.customName = customName;
        this.customColor = customColor;
    }
    
    public String getItemId() {
        return itemId;
    }
    
    public String getDisplayItemId() {
        return displayItemId;
    }
    
    public List<DropSource> getDropSources() {
        return dropSources;
    }
    
    public List<TypeDropSource> getTypeDropSources() {
        return typeDropSources;
    }
    
    public List<String> getCustomMethods() {
        return customMethods;
    }
    
    public String getCustomName() {
        return customName;
    }
    
    public String getCustomColor() {
        return customColor;
    }
    
    public boolean hasCustomName() {
        return customName != null && !customName.isEmpty();
    }
    
    /**
     * Example: "§6" takes code '6' and, if method_544 finds a formatting with a colour, returns
     * that; "#FF8800" strips the hash and parses to 0xFF8800; "red" fails to parse and gives
     * 0xFFFFFF.
     */
    public int getCustomColorInt() {
        if (customColor == null || customColor.isEmpty()) {
            return 0xFFFFFF; // Blanc par défaut
        }
        
        // Gérer les codes couleur Minecraft (§6, etc.)
        if (customColor.startsWith("§") && customColor.length() >= 2) {
            // A § code with no colour, such as a style code, falls through to the hex parse, which
            // fails on the § and returns white.
            char code = customColor.charAt(1);
            class_124 formatting = class_124.method_544(code);
            if (formatting != null && formatting.method_532() != null) {
                return formatting.method_532();
            }
        }
        
        // Gérer les couleurs hex
        try {
            // Values above 0x7FFFFFFF such as "FFFFFFFF" overflow parseInt and also fall back to
            // white, as does a bare "#".
            String hex = customColor.startsWith("#") ? customColor.substring(1) : customColor;
            return Integer.parseInt(hex, 16);
        } catch (Exception e) {
            return 0xFFFFFF; // Blanc par défaut si erreur
        }
    }
    
    // Sérialisation pour le réseau
    public void write(class_2540 buf) {
        // Layout: two ids, then each list as a count followed by its entries, then name and colour
        // last.
        buf.method_10814(itemId);
        buf.method_10814(displayItemId);
        // Each count is written before its entries so read knows how many to consume.
        buf.method_53002(dropSources.size());
        for (DropSource source : dropSources) {
            buf.method_10814(source.getPokemonName());
            buf.method_53002(source.getMinQuantity());
            buf.method_53002(source.getMaxQuantity());
            buf.method_52940(source.getDropRate());
            buf.method_10814(source.getSourceType());
            buf.method_10814(source.getDimension());
        }
        buf.method_53002(typeDropSources.size());
        for (TypeDropSource source : typeDropSources) {
            buf.method_10814(source.getType());
            buf.method_53002(source.getQuantity());
            buf.method_52940(source.getDropRate());
        }
        buf.method_53002(customMethods.size());
        for (String method : customMethods) {
            buf.method_10814(method);
        }
        // Empty strings stand in for null here because the string encoder is given only non-null
        // values in this method.
        buf.method_10814(customName != null ? customName : "");
        buf.method_10814(customColor != null ? customColor : "");
    }
    
    public static ItemDropData read(class_2540 buf) {
        String itemId = buf.method_19772();
        String displayItemId = buf.method_19772();
        // Reads in exactly the order write used; a mismatch in any field shifts every later read.
        int dropSourceCount = buf.readInt();
        List<DropSource> dropSources = new ArrayList<>();
        for (int i = 0; i < dropSourceCount; i++) {
            String pokemonName = buf.method_19772();
            int minQuantity = buf.readInt();
            int maxQuantity = buf.readInt();
            double dropRate = buf.readDouble();
            String sourceType = buf.method_19772();
            String dimension = buf.method_19772();
            dropSources.add(new DropSource(pokemonName, minQuantity, maxQuantity, dropRate, sourceType, dimension));
        }
        int typeDropSourceCount = buf.readInt();
        List<TypeDropSource> typeDropSources = new ArrayList<>();
        for (int i = 0; i < typeDropSourceCount; i++) {
            String type = buf.method_19772();
            int quantity = buf.readInt();
            double dropRate = buf.readDouble();
            typeDropSources.add(new TypeDropSource(type, quantity, dropRate));
        }
        int customMethodCount = buf.readInt();
        List<String> customMethods = new ArrayList<>();
        for (int i = 0; i < customMethodCount; i++) {
            customMethods.add(buf.method_19772());
        }
        // Empty strings become null, so a name or colour set to "" before write comes back the
        // same as one never set.
        String customName = buf.method_19772();
        String customColor = buf.method_19772();
        return new ItemDropData(itemId, displayItemId, dropSources, typeDropSources, customMethods, 
                customName.isEmpty() ? null : customName, customColor.isEmpty() ? null : customColor);
    }
    
    // Source de drop
    public static class DropSource {
        private final String pokemonName;
        private final int minQuantity;
        private final int maxQuantity;
        private final double dropRate;
        /**
         * The constructor replaces null with "normal", so this is never null.
         */
        private final String sourceType; // "normal" par défaut
        /**
         * The constructor replaces null with an empty string, which getDisplayName treats as no
         * dimension.
         */
        private final String dimension; // ID de la dimension (ex: "minecraft:overworld")
        
        /**
         * The single-quantity constructors set min and max to the same value, giving a fixed
         * amount.
         */
        public DropSource(String pokemonName, int quantity, double dropRate) {
            this(pokemonName, quantity, quantity, dropRate, "normal", "");
        }
        
        public DropSource(String pokemonName, int quantity, double dropRate, String sourceType) {
            this(pokemonName, quantity, quantity, dropRate, sourceType, "");
        }
        
        public DropSource(String pokemonName, int quantity, double dropRate, String sourceType, String dimension) {
            this(pokemonName, quantity, quantity, dropRate, sourceType, dimension);
        }
        
        public DropSource(String pokemonName, int minQuantity, int maxQuantity, double dropRate, String sourceType, String dimension) {
            this.pokemonName = pokemonName;
            this.minQuantity = minQuantity;
            this.maxQuantity = maxQuantity;
            this.dropRate = dropRate;
            this.sourceType = sourceType != null ? sourceType : "normal";
            this.dimension = dimension != null ? dimension : "";
        }
        
        public String getPokemonName() {
            return pokemonName;
        }
        
        /**
         * Returns only the lower bound, so for a range of 1 to 3 it gives 1.
         */
        public int getQuantity() {
            // Retourne la quantité min
            return minQuantity;
        }
        
        public int getMinQuantity() {
            return minQuantity;
        }
        
        public int getMaxQuantity() {
            return maxQuantity;
        }
        
        public double getDropRate() {
            return dropRate;
        }
        
        public String getSourceType() {
            return sourceType;
        }
        
        public String getDimension() {
            return dimension;
        }
        
        /**
         * A source named "Foo" in "minecraft:nether" shows as "Foo (minecraft:nether)"; with an
         * empty dimension it shows as just "Foo".
         */
        public String getDisplayName() {
            if (dimension != null && !dimension.isEmpty()) {
                return pokemonName + " (" + dimension + ")";
            }
            return pokemonName;
        }
    }
}
