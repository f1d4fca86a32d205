// Stand-in for the UC General mod's main config: its kill and capture loot lists, read with Gson from
// config/ucgeneral/config.json when that file exists.
package fr.pepefab.ucgeneralfabric.Config;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Config {
    public static Config INSTANCE = read(Path.of("config", "ucgeneral", "config.json"), Config.class, new Config());
    public List<Loot> customLootsKillPokemon = new ArrayList<>();
    public List<Loot> customLootsCapturePokemon = new ArrayList<>();

    public static class Loot {
        public String pokemon;
        public List<String> items;
        public byte quantity;
        public double chance;
    }

    static <T> T read(Path file, Class<T> type, T absent) {
        if (!Files.exists(file)) {
            return absent;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            throw new IllegalStateException(file.toString(), e);
        }
    }
}
