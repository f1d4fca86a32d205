/*
 * Drives the item search screen by mouse, keyboard and wheel, and reads its list back from the
 * text drawn in a frame. Before each test the screen is closed and opened again with /drop, so
 * every test starts with an empty search and an unscrolled list. The rows in the expected values
 * are the data of the world that start joins.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.client.ui.ItemSearchScreen;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen in an 854×480 window: its list at x 252-397, y 185-343, its search box at y 150-170. */
class ItemSearchScreenTest {
    /**
     * A list row is text drawn at x 280; the name and the y position are captured.
     */
    private static final Pattern LIST_ROW = Pattern.compile("text \"([^\"]*)\" #\\w+ at 280,(\\d+)");

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @BeforeEach
    void openAFreshScreen() throws Exception {
        // Escape comes first so that a screen left open by the last test is closed before a fresh
        // one opens.
        Game.act("key ESCAPE", "/drop");
    }

    /** The names the list shows in this frame, top to bottom. */
    private static List<String> listed() throws Exception {
        Matcher rows = LIST_ROW.matcher(Game.act("look"));
        return rows.results().map(row -> row.group(1) + " at " + row.group(2)).collect(Collectors.toList());
    }

    @Test
    void theListIsSortedByTheShownName() throws Exception {
        // The rows are 30 px apart starting at y 195, so the sixth row, Revival Herb, would start
        // at 345, below the list's bottom edge of 343, and is not drawn.
        assertEquals(List.of("Apple at 195", "Blaze Powder at 225", "Clé Rare at 255", "Oran Berry at 285",
                "Poké Ball at 315"), listed());
    }

    @Test
    void theSearchIgnoresAccentsCaseAndSpaces() throws Exception {
        // The click at y 160 falls inside the search box and focuses it before typing.
        Game.act("click 320 160", "type POKEBALL");
        assertEquals(List.of("Poké Ball at 195"), listed());
    }

    @Test
    void aClickSelectsTheRowUnderItAndTheDetailsShowItsSources() throws Exception {
        // y 230 falls in the second row, which starts at 225, so Blaze Powder is selected.
        Game.act("click 300 230");
        String printed = Game.act("look");

        for (String line : List.of("Blaze Powder\" #FFFFFF at 447,197", "Dropped by 2 Pokémon", "• Charmander",
                "  Species drop", "  Quantity: 2\"", "  Chance: 10.0%", "• Pikachu (Nether)", "  Spawn drop",
                "  Quantity: 1-3")) {
            assertTrue(printed.contains(line), line + " in " + printed);
        }
    }

    @Test
    void enterInTheSearchBoxKeepsTheScreenOpenAndEscapeClosesIt() throws Exception {
        Game.act("click 320 160", "key ENTER");
        assertInstanceOf(ItemSearchScreen.class, Game.screen());

        Game.act("key ESCAPE");
        assertNull(Game.screen());
    }

    @Test
    void theWheelScrollsTheListAndStopsAtItsLastRow() throws Exception {
        // One notch down moves every row up 20 px, so Blaze Powder goes from 225 to 205 and Apple,
        // at 175, is above the list and not drawn.
        Game.act("scroll 300 200 -1");
        assertEquals("Blaze Powder at 205", listed().get(0));

        Game.act("scroll 300 200 -5");
        List<String> atTheEnd = listed();
        // Revival Herb stops at 323, 22 px above where it starts; a further five notches leave
        // every row where it was.
        assertEquals("Revival Herb at 323", atTheEnd.get(atTheEnd.size() - 1));
        Game.act("scroll 300 200 -5");
        assertEquals(atTheEnd, listed());
    }
}
