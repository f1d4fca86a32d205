/*
 * Checks that leaving the world empties the client's drop data and marks it unsynced, after which
 * neither the J key nor the API opens a screen.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.client.ClientDropDataManager;

import org.junit.jupiter.api.Test;

class LeaveTest {
    @Test
    void leavingTheWorldClearsTheClientsDataSoJAndTheApiRefuse() throws Exception {
        Game.start();
        Game.act("leave");

        assertFalse(ClientDropDataManager.isSynced());
        assertTrue(ClientDropDataManager.getAllDropData().isEmpty());
        Game.act("key J", "api");
        assertNull(Game.screen());
    }
}
