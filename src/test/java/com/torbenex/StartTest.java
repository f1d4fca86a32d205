/*
 * Checks that starting with no config writes the example config, and that both commands are
 * registered and succeed, drop from the player and reload from the console.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theModStartsFromFabricModJsonWritesItsExampleConfigAndRegistersItsCommands() throws Exception {
        Game.start();

        // Game.start wiped the config folder, so this file is the one the mod writes at start.
        String config = Files.readString(Path.of("config", "TorbeNex", "config.json"));
        assertTrue(config.contains("\"items_name\": \"Clé Rare\""), config);
        assertTrue(config.contains("\"items\": \"minecraft:cookie\""), config);
        assertEquals(1, Main.server.runCommand(Main.player, "drop"));
        // A null source runs reload as the console.
        assertEquals(1, Main.server.runCommand(null, "torbenex reload"));
    }
}
