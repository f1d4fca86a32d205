/*
 * Checks that joining sends the drop_data packet to the player and that the client ends up with
 * data identical, field by field, to the server's cache.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.client.ClientDropDataManager;
import com.torbenex.server.DropDataCache;

import org.junit.jupiter.api.Test;

class SyncTest {
    @Test
    void onJoiningTheClientHoldsTheServersDataDecodedFromThePacket() throws Exception {
        String printed = Game.start();

        assertTrue(printed.contains("[packet] torbenex:drop_data -> Player"), printed);
        assertTrue(ClientDropDataManager.isSynced());
        assertEquals(6, ClientDropDataManager.getAllDropData().size());
        // describe gives sorted maps, so the two sides compare equal whatever order the entries
        // were sent in.
        assertEquals(Game.describe(DropDataCache.getAllDropData()), Game.describe(ClientDropDataManager.getAllDropData()));
    }
}
