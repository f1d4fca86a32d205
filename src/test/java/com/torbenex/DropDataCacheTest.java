/*
 * Checks the drop data that the server builds at start from three sources: the species drop
 * tables, the UC General kill, capture and type loot files, and the mod's own config entries. The
 * whole class starts from the three config files written in start, and each expected string is in
 * the format of Game.describe: the shown item, then each source, then the custom methods, name and
 * colour.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torbenex.client.ClientDropDataManager;
import com.torbenex.server.DropDataCache;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DropDataCacheTest {
    private static final String CONFIG = "config/TorbeNex/config.json";
    /**
     * Three entries: two with a name and one, apple, without a name.
     */
    private static final String ENTRIES = "{\"items_name\": \"Clé Rare\", \"color_item_name\": \"§6\", "
            + "\"methode\": [\"Caisse\"], \"items\": \"minecraft:cookie\"}, {\"items\": \"minecraft:apple\"}, "
            + "{\"items_name\": \"Ticket\", \"items\": \"cobblemon:poke_ball\"}";

    @BeforeAll
    static void start() throws Exception {
        Game.start(CONFIG, "{\"customDropsOther\": [" + ENTRIES + "]}",
                "config/ucgeneral/config.json", "{\"customLootsKillPokemon\": [{\"pokemon\": \"Pikachu\", "
                        + "\"items\": [\"minecraft:apple\"], \"quantity\": 2, \"chance\": 0.25}], "
                        + "\"customLootsCapturePokemon\": [{\"pokemon\": \"cobblemon:bulbasaur\", "
                        + "\"items\": [\"cobblemon:poke_ball\"], \"quantity\": 1, \"chance\": 0.5}]}",
                "config/ucgeneral/pokemon_loot_types.json", "{\"entries\": [{\"type\": \"fire\", "
                        + "\"item\": [\"minecraft:coal\", \"minecraft:blaze_powder\"], \"chance\": 5.0}]}");
    }

    /**
     * The server cache's entry for one item id, as Game.describe writes it, or null when there is
     * none.
     */
    private static String cached(String itemId) {
        return Game.describe(DropDataCache.getAllDropData()).get(itemId);
    }

    @Test
    void speciesDropTablesGiveTheRangeOrTheSingleQuantityAndThePercentage() {
        // An entry that is not a custom one ends in "[] null null": no methods, no name and no
        // colour.
        assertEquals("shows cobblemon:revival_herb | cobblemon:bulbasaur 1-1 2.5 normal | [] null null",
                cached("cobblemon:revival_herb"));
        assertEquals("shows minecraft:blaze_powder | cobblemon:charmander 2-2 10.0 normal"
                + " | cobblemon:pikachu 1-3 100.0 spawn_pool in Nether | type fire 1 5.0 | [] null null",
                cached("minecraft:blaze_powder"));
    }

    @Test
    void spawnPoolFilesAddTheirItemsInLowerCaseWithTheDimensionButNoSecondSourceForAListedSpecies() {
        assertEquals("shows cobblemon:oran_berry | cobblemon:pikachu 1-1 50.0 normal | [] null null",
                cached("cobblemon:oran_berry"));
        assertEquals("shows cobblemon:poke_ball | cobblemon:pikachu 1-1 5.0 spawn_pool"
                + " | cobblemon:bulbasaur 1-1 50.0 capture | [] null null", cached("cobblemon:poke_ball"));
    }

    @Test
    void ucGeneralKillAndCaptureLootCountTheirChanceTimesAHundredAndTypeLootStandsAlone() {
        // The Pikachu kill loot, traced: quantity 2 gives the range 2-2, chance 0.25 times 100
        // gives 25.0, and the name becomes cobblemon:pikachu.
        assertEquals("shows minecraft:apple | cobblemon:bulbasaur 1-2 100.0 normal"
                + " | cobblemon:pikachu 2-2 25.0 kill | [] null null", cached("minecraft:apple"));
        // Coal appears only in the type loot, whose quantity is 1 and whose chance 5.0 is kept as
        // written rather than multiplied by 100.
        assertEquals("shows minecraft:coal | type fire 1 5.0 | [] null null", cached("minecraft:coal"));
    }

    @Test
    void configEntriesWithANameAndAnItemBecomeCustomEntriesNumberedInOrder() {
        // Shows cookie, with the methods list, the name and the colour code in that order.
        assertEquals("shows minecraft:cookie | [Caisse] Clé Rare §6", cached("torbenex:custom_0"));
        // Ticket is custom_1 because the apple entry has no name and takes no number; it has no
        // colour, so null is shown.
        assertEquals("shows cobblemon:poke_ball | [] Ticket null", cached("torbenex:custom_1"));
    }

    @Test
    void theCacheIsBuiltAnewWhenTheServerStartsAgain() throws Exception {
        // A fourth entry, Badge, follows the first three, so it should become custom_2.
        Game.write(CONFIG, "{\"customDropsOther\": [" + ENTRIES + ", {\"items_name\": \"Badge\", "
                + "\"items\": \"minecraft:cookie\"}]}");
        // Leaving and joining again starts the server over, and the client is then checked for the
        // rebuilt data.
        Game.act("leave", "join");

        Map<String, String> client = Game.describe(ClientDropDataManager.getAllDropData());
        assertEquals("shows minecraft:cookie | [] Badge null", client.get("torbenex:custom_2"));
    }
}
