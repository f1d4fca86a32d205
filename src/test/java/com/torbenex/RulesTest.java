/*
 * Checks rules that need no running world: how colour strings become RGB values, how the config
 * file is read, kept and reread, and how drop data survives encoding and decoding in the network
 * packet.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.config.ConfigManager;
import com.torbenex.data.CustomDropOther;
import com.torbenex.data.ItemDropData;
import com.torbenex.data.TypeDropSource;
import com.torbenex.network.NetworkHandler.DropDataPacket;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class RulesTest {
    private static final Path CONFIG = Path.of("config", "TorbeNex", "config.json");

    @Test
    void colorsParseFromASectionCodeOrHexAndFallBackToWhite() {
        // Colour cases: a section code in either case gives its colour, hex works with or without
        // #, and a format code, an unknown code, a word, eight hex digits and the empty string all
        // give white.
        Map<String, Integer> colors = Map.of("§6", 0xFFAA00, "§C", 0xFF5555, "#FF8800", 0xFF8800, "55ffff", 0x55FFFF,
                "§l", 0xFFFFFF, "§z", 0xFFFFFF, "vert", 0xFFFFFF, "FFFFFFFF", 0xFFFFFF, "", 0xFFFFFF);
        colors.forEach((color, rgb) -> {
            // CustomDropOther and ItemDropData must give the same value for each colour string.
            assertEquals(rgb, new CustomDropOther(null, color, null, null).getColorInt(), color);
            assertEquals(rgb, new ItemDropData("a", "a", List.of(), List.of(), null, null, color).getCustomColorInt(), color);
        });
        // With no colour at all, both give white.
        assertEquals(0xFFFFFF, new CustomDropOther().getColorInt());
        assertEquals(0xFFFFFF, new ItemDropData("a", List.of(), List.of()).getCustomColorInt());
    }

    @Test
    void theConfigFileIsNeverOverwrittenInvalidJsonGivesNoEntriesAndReloadRereadsIt() throws Exception {
        Game.wipeConfig();
        String mine = "{\"customDropsOther\": [{\"items_name\": \"Badge\", \"items\": \"minecraft:cookie\"}]}";
        Game.write(CONFIG.toString(), mine);
        // initialize leaves a config file that already exists unchanged.
        ConfigManager.initialize();
        assertEquals(mine, Files.readString(CONFIG));
        assertEquals("Badge", ConfigManager.getCustomDropsOther().get(0).items_name);

        Game.write(CONFIG.toString(), "{\"customDropsOther\": [");
        // Broken JSON gives an empty list on reload instead of an exception.
        ConfigManager.reload();
        assertTrue(ConfigManager.getCustomDropsOther().isEmpty());
        // initialize does not replace a broken file either, so the user's text is kept as it was.
        ConfigManager.initialize();
        assertEquals("{\"customDropsOther\": [", Files.readString(CONFIG));
        assertTrue(ConfigManager.getCustomDropsOther().isEmpty());

        Game.write(CONFIG.toString(), mine);
        ConfigManager.reload();
        assertEquals("Badge", ConfigManager.getCustomDropsOther().get(0).items_name);
    }

    @Test
    void dropDataCrossesTheWireWholeAndAnEmptyNameOrColorArrivesAsNull() {
        // The first entry has a null name and colour; the second has an empty colour and a method
        // name with an accent.
        List<ItemDropData> sent = List.of(
                new ItemDropData("minecraft:coal", "minecraft:coal",
                        List.of(new ItemDropData.DropSource("cobblemon:pikachu", 1, 3, 12.5, "spawn_pool", "Nether")),
                        List.of(new TypeDropSource("fire", 1, 5.0)), new ArrayList<>(), null, null),
                new ItemDropData("torbenex:custom_0", "minecraft:cookie", List.of(), List.of(),
                        List.of("Caisse légendaire", "Event"), "Clé Rare", ""));
        class_2540 buf = new class_2540(Unpooled.buffer());
        DropDataPacket.CODEC.encode(buf, new DropDataPacket(sent));

        List<ItemDropData> received = DropDataPacket.CODEC.decode(buf).data();

        // The decoder consumes every byte that the encoder wrote.
        assertEquals(0, buf.readableBytes());
        // An empty colour comes back as null: the sent text ends in "Clé Rare " followed by
        // nothing, while the received text ends in "Clé Rare null".
        assertEquals(Game.describe(sent).toString().replace("Clé Rare ", "Clé Rare null"),
                Game.describe(received).toString());
        assertNull(received.get(0).getCustomName());
        assertNull(received.get(1).getCustomColor());
    }
}
