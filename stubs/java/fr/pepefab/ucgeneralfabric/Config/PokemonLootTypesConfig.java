// Stand-in for the UC General mod's loot by Pokémon type: read with Gson from
// config/ucgeneral/pokemon_loot_types.json when that file exists.
package fr.pepefab.ucgeneralfabric.Config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PokemonLootTypesConfig {
    public static PokemonLootTypesConfig INSTANCE = Config.read(Path.of("config", "ucgeneral", "pokemon_loot_types.json"),
            PokemonLootTypesConfig.class, new PokemonLootTypesConfig());
    public List<Entry> entries = new ArrayList<>();

    public static class Entry {
        public String type;
        public List<String> item;
        public double chance;
    }
}
