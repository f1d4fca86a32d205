/*
 * Checks that the "api" action after "leave" opens no screen and prints the not-loaded chat
 * message, and that after "join" it opens an ItemSearchScreen in place of an open one.
 */
package com.torbenex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbenex.client.ui.ItemSearchScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class DropListApiTest {
    @Test
    void beforeSyncTheApiShowsTheChatMessageAndAfterItOpensTheScreenOverAnother() throws Exception {
        Game.start();
        String printed = Game.act("leave", "api");
        assertNull(Game.screen());
        assertTrue(printed.contains("[chat] Les données des drops ne sont pas encore chargées"), printed);

        Game.act("join");
        // Opening a screen first makes the last check cover the API replacing a screen already
        // shown.
        class_310.method_1551().method_1507(new class_437(class_2561.method_43470("Inventory")) { });
        Game.act("api");
        assertInstanceOf(ItemSearchScreen.class, Game.screen());
    }
}
