/*
 * Checks the mod's two commands by typing them as the player or the console through Game, which
 * starts the mods and joins the world once for the whole class. The tests therefore share one
 * world, one config file and the server and client caches, so anything a test writes to the config
 * stays for the tests after it.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.client.ClientDropDataManager;
import com.torbenex.client.ui.ItemSearchScreen;
import com.torbenex.server.DropDataCache;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @Test
    void dropOpensThePlayersScreenAndNothingFromTheConsole() throws Exception {
        // A null source is the console: drop gives 0 there, and the look that follows shows that
        // no screen was opened.
        assertEquals(0, Main.server.runCommand(null, "drop"));
        Game.act("look");
        assertNull(Game.screen());

        Game.act("/drop");
        assertInstanceOf(ItemSearchScreen.class, Game.screen());
        // Closes the screen again so that it does not stay open for the other tests in this class.
        Game.act("key ESCAPE");
    }

    @Test
    void reloadIsRefusedToAPlayerWhoIsNoOperator() throws Exception {
        String printed = Game.act("/torbenex reload");

        // The refusal is the dispatcher's unknown-command text, because a node whose requirement
        // fails is skipped for that source, the same as a word that does not exist.
        assertTrue(printed.contains("[chat] Unknown or incomplete command"), printed);
        assertFalse(printed.contains("Reloading"), printed);
    }

    @Test
    void reloadFromTheConsoleRereadsTheConfigRebuildsTheCacheAndResyncsThePlayers() throws Exception {
        // One entry with both a name and an item, so after the reload it becomes torbenex:custom_0
        // named Badge.
        Game.write("config/TorbeNex/config.json", "{\"customDropsOther\": [{\"items_name\": \"Badge\", "
                + "\"items\": \"minecraft:cookie\"}]}");

        String printed = Game.act("console /torbenex reload");

        assertTrue(printed.contains("[packet] torbenex:drop_data -> Player"), printed);
        // The time in ms changes from run to run, so only the item and player counts are matched
        // exactly.
        assertTrue(printed.matches("(?s).*\\[console] \\[TorbeNex] Config & cache reloaded! "
                + "\\(\\d+ms, 6 items, 1 players synced\\).*"), printed);
        assertEquals("Badge", DropDataCache.getAllDropData().stream()
                .filter(item -> item.getItemId().equals("torbenex:custom_0")).findFirst().get().getCustomName());
        // The client holding Badge as well shows that the resync packet reached the player and was
        // decoded.
        assertEquals("Badge", ClientDropDataManager.getDropData("torbenex:custom_0").getCustomName());
    }

    @Test
    void reloadOfOnePlayerSyncsThatPlayerAndReportsAnUnknownName() throws Exception {
        String printed = Game.act("console /torbenex reload Player");
        assertTrue(printed.contains("[packet] torbenex:drop_data -> Player"), printed);
        assertTrue(printed.contains("[console] [TorbeNex] Synced 6 items to Player"), printed);

        // With an unknown name no drop_data packet goes out, and the console gets only the
        // not-found reply.
        printed = Game.act("console /torbenex reload Nobody");
        assertFalse(printed.contains("[packet]"), printed);
        assertTrue(printed.contains("[console] [TorbeNex] Player not found!"), printed);
    }
}
