/*
 * Keeps the mod's settings, currently just the list of custom drop entries, in memory and mirrors
 * them to config.json. initialize creates the folder and, on first run, writes a sample entry;
 * otherwise it reads the existing file. getCustomDropsOther initializes lazily while nothing is
 * loaded, and reload rereads the file. Every path, including parse and I/O failures, ends with
 * config non-null and holding a non-null list, falling back to an empty one.
 */
package com.torbenex.config;

import com.torbenex.TorbeNex;
import com.torbenex.data.CustomDropOther;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single static Config, stored as pretty-printed JSON in config/TorbeNex relative to
 * the working directory.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_DIR = Paths.get("config", "TorbeNex");
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("config.json");
    
    /**
     * Null until initialize or reload runs; getCustomDropsOther relies on that to trigger
     * initialize on first use.
     */
    private static Config config;
    
    public static void initialize() {
        try {
            // Créer le dossier de config si nécessaire
            if (!Files.exists(CONFIG_DIR)) {
                Files.createDirectories(CONFIG_DIR);
            }
            
            // Créer le fichier de config avec des exemples si nécessaire
            if (!Files.exists(CONFIG_FILE)) {
                // On first run the sample entry is kept in memory and also written out, so the new
                // file doubles as a template to edit.
                config = new Config();
                config.customDropsOther = new ArrayList<>();
                
                // Exemple 1 : Clé Rare
                CustomDropOther example1 = new CustomDropOther();
                example1.items_name = "Clé Rare";
                example1.color_item_name = "§6";
                example1.methode = List.of("Caisse légendaire", "Event mensuel");
                example1.items = "minecraft:cookie";
                config.customDropsOther.add(example1);
                
                save();
            } else {
                load();
            }
        } catch (Exception e) {
            TorbeNex.LOGGER.error("Error initializing config: " + e.getMessage());
            // Reached mainly when the folder cannot be created, since load and save catch their
            // own errors.
            config = new Config();
            config.customDropsOther = new ArrayList<>();
        }
    }
    
    private static void load() {
        try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
            config = GSON.fromJson(reader, Config.class);
            // Gson returns null for an empty file, so a blank config.json yields an empty list
            // rather than a null config.
            if (config == null) {
                config = new Config();
                config.customDropsOther = new ArrayList<>();
            }
            if (config.customDropsOther == null) {
                config.customDropsOther = new ArrayList<>();
            }
        } catch (Exception e) {
            TorbeNex.LOGGER.error("Error loading config: " + e.getMessage());
            config = new Config();
            config.customDropsOther = new ArrayList<>();
        }
    }
    
    private static void save() {
        // Writes the whole in-memory config, replacing whatever the file held.
        try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
            GSON.toJson(config, writer);
        } catch (Exception e) {
            TorbeNex.LOGGER.error("Error saving config: " + e.getMessage());
        }
    }
    
    public static List<CustomDropOther> getCustomDropsOther() {
        if (config == null) {
            initialize();
        }
        return config.customDropsOther != null ? config.customDropsOther : new ArrayList<>();
    }
    
    /**
     * Skips initialize, so a missing folder or file is not recreated; if the file is gone, load
     * fails and the list becomes empty.
     */
    public static void reload() {
        load();
    }
    
    /**
     * Gson maps the JSON key customDropsOther onto this field by name.
     */
    public static class Config {
        public List<CustomDropOther> customDropsOther;
    }
}
