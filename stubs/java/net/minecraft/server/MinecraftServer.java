// Stand-in for Minecraft's integrated server: it builds its command tree and fires SERVER_STARTED when it
// starts, lets players join (JOIN) and runs their commands and the console's.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Starts the server: the command tree is built, then SERVER_STARTED. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** A player joins from this client; once in, JOIN fires (this stand-in hands on no PacketSender). */
    public class_3222 join(String name, int permissionLevel, class_310 client) {
        class_3222 player = new class_3222(name, permissionLevel, client);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    /** Runs a command for this player, or for the console (level 4) when player is null; its result. */
    public int runCommand(class_3222 player, String command) {
        class_2168 source = player == null
                ? new class_2168(this, null, 4, text -> System.out.println("[console] " + class_124.strip(text.getString())))
                : new class_2168(this, player, player.permissionLevel, text -> player.client.field_1724.method_7353(text, false));
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** Stops the server: its players are gone. */
    public void stop() {
        playerManager.method_14571().clear();
    }
}
