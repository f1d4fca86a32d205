// Stand-in for Cobblemon's species registry: the species are read with Gson from standin/species.json,
// the first one on the class path.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2960;

public class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final List<Species> species;

    private PokemonSpecies() {
        try (InputStreamReader reader = new InputStreamReader(Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("standin/species.json"), StandardCharsets.UTF_8)) {
            species = List.of(new Gson().fromJson(reader, Species[].class));
        } catch (Exception e) {
            throw new IllegalStateException("standin/species.json", e);
        }
    }

    public Collection<Species> getSpecies() {
        return species;
    }

    /** The species of this id, or null. */
    public Species getByIdentifier(class_2960 id) {
        for (Species candidate : species) {
            if (candidate.getResourceIdentifier().equals(id)) {
                return candidate;
            }
        }
        return null;
    }
}
