/*
 * Checks the J key: with the mods loaded but no world joined, and so no data synced, it opens
 * nothing, and after a join it opens the search screen.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.torbenex.client.ui.ItemSearchScreen;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class KeyTest {
    @Test
    void jOpensTheScreenOnceDataIsSyncedAndDoesNothingBefore() throws Exception {
        Game.wipeConfig();
        // Mods are loaded without Game.start, so there is no join and the client holds no data.
        Main.loadMods();
        Game.act("key J");
        assertNull(Game.screen());

        Game.act("join", "key J");
        assertInstanceOf(ItemSearchScreen.class, Game.screen());
    }
}
