/*
 * Builds a server-side map from item id to ItemDropData. It gathers Cobblemon species drop tables,
 * spawn pool JSON resources, two optional UC General configs read by reflection, and custom
 * entries from ConfigManager. initialize collects per-item sources in two local maps (direct
 * sources and type-based sources), then merges them into CACHE and appends the custom entries. The
 * initialized flag makes repeat calls no-ops until clear resets it. Source order matters: species
 * tables are read before spawn pools, so a spawn pool entry is dropped when its species already
 * supplies that item.
 */
package com.torbenex.server;

import com.cobblemon.mod.common.api.drop.DropEntry;
import com.cobblemon.mod.common.api.drop.DropTable;
import com.cobblemon.mod.common.api.drop.ItemDropEntry;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.torbenex.TorbeNex;
import com.torbenex.config.ConfigManager;
import com.torbenex.data.CustomDropOther;
import com.torbenex.data.ItemDropData;
import com.torbenex.data.TypeDropSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ranges.IntRange;

public class DropDataCache {
    /**
     * Keyed by namespaced item id, or by "torbenex:custom_N" for config entries; getAllDropData
     * hands out a live view of its values.
     */
    private static final Map<String, ItemDropData> CACHE = new ConcurrentHashMap<>();
    /**
     * Set only after every step of initialize finishes, so a true reading means the map is fully
     * built.
     */
    private static volatile boolean initialized = false;
    /**
     * Recomputed on every full initialize and decides whether the two reflective UC General
     * loaders run.
     */
    private static boolean ucGeneralAvailable = false;

    public static void initialize() {
        if (initialized) {
            return;
        }

        // Runs first because the custom entries added near the end come from ConfigManager.
        ConfigManager.initialize();
        ucGeneralAvailable = checkUCGeneralAvailability();

        // Both maps are keyed by item id; the first holds per-species sources and the second holds
        // sources tied to a type string.
        Map<String, List<ItemDropData.DropSource>> itemToSources = new HashMap<>();
        Map<String, List<TypeDropSource>> itemToTypeSources = new HashMap<>();

        PokemonSpecies speciesRegistry = PokemonSpecies.INSTANCE;

        for (Species species : speciesRegistry.getSpecies()) {
            String speciesId = species.getResourceIdentifier().toString();
            DropTable dropTable = species.getDrops();

            // Species without a drop table contribute nothing here, though spawn pool files may
            // still add drops for them.
            if (dropTable == null) {
                continue;
            }

            for (DropEntry dropEntry : dropTable.getEntries()) {
                // Only item entries are recorded; any other DropEntry kind is ignored.
                if (dropEntry instanceof ItemDropEntry itemEntry) {
                    String itemId = itemEntry.getItem().toString();

                    if (itemId.isEmpty()) {
                        continue;
                    }

                    int minQty = 1;
                    int maxQty = 1;
                    try {
                        // The range ends are inclusive, so a range of 1..3 gives min 1 and max 3.
                        // With no range, or if reading it throws, both ends fall back to the
                        // single quantity.
                        IntRange range = itemEntry.getQuantityRange();
                        if (range != null) {
                            minQty = range.getFirst();
                            maxQty = range.getLast();
                        } else {
                            minQty = itemEntry.getQuantity();
                            maxQty = itemEntry.getQuantity();
                        }
                    } catch (Exception e) {
                        minQty = itemEntry.getQuantity();
                        maxQty = itemEntry.getQuantity();
                    }

                    double percentage = itemEntry.getPercentage();

                    // Species table drops are tagged "normal" and carry an empty dimension.
                    ItemDropData.DropSource source = new ItemDropData.DropSource(
                            speciesId,
                            minQty,
                            maxQty,
                            percentage,
                            "normal",
                            ""
                    );

                    // Sources accumulate per item, so an item dropped by five species ends up with
                    // five sources.
                    itemToSources.computeIfAbsent(itemId, k -> new ArrayList<>()).add(source);
                }
            }
        }

        // Runs after the species loop so its duplicate check can see the species table sources
        // already added.
        loadSpawnPoolDrops(itemToSources);

        if (ucGeneralAvailable) {
            loadCustomDrops(itemToSources);
            loadTypeLootDrops(itemToTypeSources);
        }

        for (Map.Entry<String, List<ItemDropData.DropSource>> entry : itemToSources.entrySet()) {
            String itemId = entry.getKey();
            List<ItemDropData.DropSource> sources = entry.getValue();
            // A fresh empty list stands in when an item has no type-based sources.
            List<TypeDropSource> typeSources = itemToTypeSources.getOrDefault(itemId, new ArrayList<>());

            ItemDropData dropData = new ItemDropData(
                    itemId,
                    itemId,
                    sources,
                    typeSources,
                    new ArrayList<>(),
                    null,
                    null
            );

            CACHE.put(itemId, dropData);
        }

        // Items that only appear in type loot get an entry with an empty direct source list; items
        // already handled above are not touched again.
        for (Map.Entry<String, List<TypeDropSource>> entry : itemToTypeSources.entrySet()) {
            String itemId = entry.getKey();
            if (!CACHE.containsKey(itemId)) {
                List<TypeDropSource> typeSources = entry.getValue();

                ItemDropData dropData = new ItemDropData(
                        itemId,
                        itemId,
                        new ArrayList<>(),
                        typeSources,
                        new ArrayList<>(),
                        null,
                        null
                );

                CACHE.put(itemId, dropData);
            }
        }

        // The index grows only for accepted entries, so ids stay contiguous. For example, three
        // config entries where the second lacks a name give custom_0 and custom_1.
        int customIndex = 0;
        for (CustomDropOther customDrop : ConfigManager.getCustomDropsOther()) {
            if (customDrop.hasName() && customDrop.items != null) {
                String customId = "torbenex:custom_" + customIndex;
                ItemDropData dropData = new ItemDropData(
                        customId,
                        customDrop.items,
                        new ArrayList<>(),
                        new ArrayList<>(),
                        customDrop.methode,
                        customDrop.items_name,
                        customDrop.color_item_name
                );
                CACHE.put(customId, dropData);
                customIndex++;
            }
        }

        // Set last so that isInitialized never reports a partly filled map.
        initialized = true;
    }

    private static void loadSpawnPoolDrops(Map<String, List<ItemDropData.DropSource>> itemToSources) {
        try {
            Gson gson = new Gson();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            
            PokemonSpecies speciesRegistry = PokemonSpecies.INSTANCE;
            
            for (Species species : speciesRegistry.getSpecies()) {
                String speciesPath = species.getResourceIdentifier().method_12832();
                int pokedexNum = species.getNationalPokedexNumber();
                
                // The dex number is zero-padded to four digits: number 25 with path "pikachu"
                // gives "0025_pikachu.json".
                String fileName = String.format("%04d_%s.json", pokedexNum, speciesPath);
                
                // Resources are looked up through the context class loader; a missing file yields
                // null and is skipped. Any error on one species is swallowed so the loop goes on
                // to the next.
                try (InputStream is = classLoader.getResourceAsStream("data/cobblemon/spawn_pool_world/" + fileName)) {
                    if (is != null) {
                        String content = new String(is.readAllBytes());
                        processSpawnPoolJson(content, gson, itemToSources);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            TorbeNex.LOGGER.error("Error loading spawn pools: " + e.getMessage());
        }
    }

    private static void processSpawnPoolJson(String jsonContent, Gson gson, Map<String, List<ItemDropData.DropSource>> itemToSources) {
        try {
            JsonObject json = gson.fromJson(jsonContent, JsonObject.class);
            
            // Files without a "spawns" array add nothing.
            if (!json.has("spawns")) {
                return;
            }
            
            JsonArray spawnsArray = json.getAsJsonArray("spawns");
            
            for (JsonElement spawnElement : spawnsArray) {
                JsonObject spawn = spawnElement.getAsJsonObject();
                
                if (!spawn.has("pokemon") || !spawn.has("drops")) {
                    continue;
                }
                
                String pokemonId = spawn.get("pokemon").getAsString();
                // Bare species names get the "cobblemon:" prefix so they compare equal to the ids
                // produced by species.getResourceIdentifier().
                if (!pokemonId.contains(":")) {
                    pokemonId = "cobblemon:" + pokemonId;
                }
                
                String dimension = extractDimensionFromSpawn(spawn);
                
                JsonObject drops = spawn.getAsJsonObject("drops");
                if (!drops.has("entries")) {
                    continue;
                }
                
                JsonArray entries = drops.getAsJsonArray("entries");
                
                for (JsonElement entryElement : entries) {
                    JsonObject entryObj = entryElement.getAsJsonObject();
                    if (!entryObj.has("item")) {
                        continue;
                    }
                    
                    String itemId = entryObj.get("item").getAsString();
                    // Item ids are lowercased. A bare name gets "minecraft:", and a namespaced one
                    // is split at the first colon, so "Cobblemon:Rare_Candy" becomes
                    // "cobblemon:rare_candy".
                    if (!itemId.contains(":")) {
                        itemId = "minecraft:" + itemId.toLowerCase();
                    } else {
                        String[] parts = itemId.split(":", 2);
                        itemId = parts[0].toLowerCase() + ":" + parts[1].toLowerCase();
                    }
                    
                    int minQty = 1;
                    int maxQty = 1;
                    double percentage = 100.0;

                    // quantityRange is checked first, so "1-3" sets min 1 and max 3 and leaves
                    // percentage at 100. Only an entry without a range reads percentage, with
                    // quantity 1..1. Entries with neither key are skipped. A range such as "2"
                    // throws, and the outer catch then abandons the rest of this file.
                    if (entryObj.has("quantityRange")) {
                        String qtyRange = entryObj.get("quantityRange").getAsString();
                        String[] parts = qtyRange.split("-");
                        minQty = Integer.parseInt(parts[0]);
                        maxQty = Integer.parseInt(parts[1]);
                    } else if (entryObj.has("percentage")) {
                        percentage = entryObj.get("percentage").getAsDouble();
                    } else {
                        continue;
                    }

                    boolean alreadyExists = false;
                    List<ItemDropData.DropSource> existingSources = itemToSources.get(itemId);

                    if (existingSources != null) {
                        for (ItemDropData.DropSource existing : existingSources) {
                            // Any existing source for the same species blocks the entry, whatever
                            // its method, so the species table source wins over the spawn pool.
                            if (existing.getPokemonName().equals(pokemonId)) {
                                alreadyExists = true;
                                break;
                            }
                        }
                    }

                    if (!alreadyExists) {
                        ItemDropData.DropSource source = new ItemDropData.DropSource(
                                pokemonId,
                                minQty,
                                maxQty,
                                percentage,
                                "spawn_pool",
                                dimension
                        );

                        itemToSources.computeIfAbsent(itemId, k -> new ArrayList<>()).add(source);
                    }
                }
            }
        } catch (Exception e) {
            TorbeNex.LOGGER.error("Error processing spawn JSON: " + e.getMessage());
        }
    }
    
    /**
     * Maps the first matching biome to a label, testing nether, then end, then aether for each
     * biome in order; for example "#minecraft:is_end" gives "End". An empty string means no
     * condition, no biomes, no match or a parse error.
     */
    private static String extractDimensionFromSpawn(JsonObject spawn) {
        try {
            if (spawn.has("condition")) {
                JsonObject condition = spawn.getAsJsonObject("condition");
                
                if (condition.has("biomes")) {
                    JsonArray biomesArray = condition.getAsJsonArray("biomes");
                    
                    for (JsonElement biomeElement : biomesArray) {
                        String biome = biomeElement.getAsString().toLowerCase();
                        
                        if (biome.contains("is_nether") || biome.contains("nether")) {
                            return "Nether";
                        } else if (biome.contains("is_end") || biome.contains("end")) {
                            return "End";
                        } else if (biome.contains("is_aether") || biome.contains("aether")) {
                            return "Aether";
                        }
                    }
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Class.forName both loads and initializes the class; availability means only that the class
     * could be found.
     */
    private static boolean checkUCGeneralAvailability() {
        try {
            Class.forName("fr.pepefab.ucgeneralfabric.Config.Config");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads the config's static INSTANCE, then its kill and capture lists, tagging their sources
     * "kill" and "capture". Any reflection failure silently skips whatever remains, while kill
     * entries already added stay in place.
     */
    private static void loadCustomDrops(Map<String, List<ItemDropData.DropSource>> itemToSources) {
        try {
            Class<?> configClass = Class.forName("fr.pepefab.ucgeneralfabric.Config.Config");
            Field instanceField = configClass.getField("INSTANCE");
            Object config = instanceField.get(null);

            Field customLootsKillField = configClass.getField("customLootsKillPokemon");
            List<?> customLootsKillList = (List<?>) customLootsKillField.get(config);

            if (customLootsKillList != null) {
                for (Object customLootEntry : customLootsKillList) {
                    processCustomLoot(customLootEntry, itemToSources, "kill");
                }
            }

            Field customLootsCaptureField = configClass.getField("customLootsCapturePokemon");
            List<?> customLootsCaptureList = (List<?>) customLootsCaptureField.get(config);

            if (customLootsCaptureList != null) {
                for (Object customLootEntry : customLootsCaptureList) {
                    processCustomLoot(customLootEntry, itemToSources, "capture");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the type loot config's static INSTANCE and its entries list; a null or empty list adds
     * nothing.
     */
    private static void loadTypeLootDrops(Map<String, List<TypeDropSource>> itemToTypeSources) {
        try {
            Class<?> typeLootsConfigClass = Class.forName("fr.pepefab.ucgeneralfabric.Config.PokemonLootTypesConfig");
            Field instanceField = typeLootsConfigClass.getField("INSTANCE");
            Object typeLootsConfig = instanceField.get(null);

            Field entriesField = typeLootsConfigClass.getField("entries");
            List<?> entriesList = (List<?>) entriesField.get(typeLootsConfig);

            if (entriesList == null || entriesList.isEmpty()) {
                return;
            }

            for (Object lootEntry : entriesList) {
                processTypeLoot(lootEntry, itemToTypeSources);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each entry's items get one source apiece, using the four-argument DropSource constructor.
     * Item strings are used as given, without the lowercasing that spawn pool ids receive, and no
     * duplicate check is made. A null items list or a missing field throws and is swallowed, which
     * skips only this entry.
     */
    private static void processCustomLoot(Object customLootEntry, Map<String, List<ItemDropData.DropSource>> itemToSources, String methode) {
        try {
            Class<?> entryClass = customLootEntry.getClass();
            Field pokemonField = entryClass.getField("pokemon");
            Field itemsField = entryClass.getField("items");
            Field quantityField = entryClass.getField("quantity");
            Field chanceField = entryClass.getField("chance");

            String pokemon = (String) pokemonField.get(customLootEntry);
            List<String> items = (List<String>) itemsField.get(customLootEntry);
            byte quantity = quantityField.getByte(customLootEntry);
            double chance = chanceField.getDouble(customLootEntry);

            String speciesId = normalizeSpeciesId(pokemon);

            for (String item : items) {
                // The chance is scaled by 100, so a stored 0.25 is recorded as 25.0.
                ItemDropData.DropSource source = new ItemDropData.DropSource(
                        speciesId,
                        quantity,
                        chance * 100,
                        methode
                );

                itemToSources.computeIfAbsent(item, k -> new ArrayList<>()).add(source);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each listed item gets a type source with a fixed quantity of 1 and the chance as stored,
     * without the scaling applied to custom loot.
     */
    private static void processTypeLoot(Object lootEntry, Map<String, List<TypeDropSource>> itemToTypeSources) {
        try {
            Class<?> entryClass = lootEntry.getClass();
            Field typeField = entryClass.getField("type");
            Field itemField = entryClass.getField("item");
            Field chanceField = entryClass.getField("chance");

            String type = (String) typeField.get(lootEntry);
            List<String> items = (List<String>) itemField.get(lootEntry);
            double chance = chanceField.getDouble(lootEntry);

            if (type == null || items == null) {
                return;
            }

            for (String item : items) {
                TypeDropSource typeDropSource = new TypeDropSource(
                        type,
                        1,
                        chance
                );

                itemToTypeSources.computeIfAbsent(item, k -> new ArrayList<>()).add(typeDropSource);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Namespaced ids pass through with their case unchanged; bare names are lowercased and
     * prefixed, so "Pikachu" becomes "cobblemon:pikachu".
     */
    private static String normalizeSpeciesId(String pokemon) {
        if (pokemon.contains(":")) {
            return pokemon;
        }
        return "cobblemon:" + pokemon.toLowerCase();
    }

    /**
     * The returned collection is backed by the map, so it reflects later puts and clears; callers
     * that need a fixed list must copy it.
     */
    public static Collection<ItemDropData> getAllDropData() {
        return CACHE.values();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Empties the map and lowers the flag, so the next initialize rebuilds everything and rechecks
     * UC General availability.
     */
    public static void clear() {
        CACHE.clear();
        initialized = false;
    }
}
