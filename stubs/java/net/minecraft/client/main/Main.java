// Stand-in for the game itself, Minecraft with Fabric Loader: it loads the mods named by each
// fabric.mod.json on the class path, opens a singleplayer world, then plays the player's actions read from
// standard input, one a line, each followed by one client tick and one frame (see README.md).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbenex.client.DropListAPI;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Map<String, Integer> KEYS = Map.of("J", GLFW.GLFW_KEY_J, "ENTER", GLFW.GLFW_KEY_ENTER,
            "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE);
    public static MinecraftServer server;
    public static class_3222 player;
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        loadMods();
        act("join");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                act(line.trim());
            }
        }
    }

    /** Reads every fabric.mod.json, loads each mod's language, then runs the main, then the client entrypoints. */
    public static void loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            mods.add(readJson(url).getAsJsonObject());
        }
        for (JsonObject mod : mods) {
            String id = mod.get("id").getAsString();
            System.out.println("[loader] " + id + " " + mod.get("version").getAsString());
            URL lang = loader.getResource("assets/" + id + "/lang/en_us.json");
            if (lang != null) {
                readJson(lang).getAsJsonObject().entrySet()
                        .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) {
                    continue;
                }
                for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                    // Each entrypoint is built only through its no-argument constructor, while
                    // Fabric Loader also accepts references to static fields and methods.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) {
                        ((ModInitializer) entrypoint).onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    private static JsonElement readJson(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** One action of the player's, then one client tick and one frame, printed for "look". */
    public static void act(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        String[] words = line.split(" ");
        switch (words[0]) {
            case "console" -> command(null, line.substring("console /".length()));
            case "key" -> {
                if (screen != null) {
                    // Keys reach the screen with scancode and modifiers always 0, whereas the real
                    // game passes the key's actual scancode and the modifier keys held.
                    screen.method_25404(KEYS.get(words[1]), 0, 0);
                } else {
                    class_304.press(KEYS.get(words[1]));
                }
            }
            case "type" -> {
                if (screen != null) {
                    for (char chr : line.substring("type ".length()).toCharArray()) {
                        screen.method_25400(chr, 0);
                    }
                }
            }
            case "click", "scroll" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (screen != null && words[0].equals("click")) {
                    screen.method_25402(mouseX, mouseY, 0);
                } else if (screen != null) {
                    screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
                }
            }
            case "look" -> { }
            case "api" -> DropListAPI.openDropListScreen();
            case "leave" -> leave(client);
            case "join" -> join(client);
            default -> {
                if (line.startsWith("/")) {
                    command(player, line.substring(1));
                } else {
                    System.out.println("[game] unknown action: " + line);
                }
            }
        }
        client.tick();
        boolean look = words[0].equals("look");
        if (client.field_1755 != null) {
            if (look) {
                System.out.println("[look] " + client.field_1755.getClass().getSimpleName() + " \""
                        + client.field_1755.field_22785.getString() + "\"");
            }
            // Each frame is drawn with a tick delta of 0, whereas the real game passes the partial
            // tick elapsed since the last tick.
            client.field_1755.method_25394(new class_332(look), mouseX, mouseY, 0);
        } else if (look) {
            System.out.println("[look] no screen");
        }
    }

    private static void command(class_3222 by, String command) {
        if (server == null) {
            System.out.println("[game] not in a world");
            return;
        }
        server.runCommand(by, command);
    }

    /** The singleplayer server starts, and the player Player, not an operator, joins from this client. */
    private static void join(class_310 client) {
        if (server != null) {
            System.out.println("[game] already in a world");
            return;
        }
        server = new MinecraftServer();
        client.field_1724 = new class_746();
        player = server.join("Player", 0, client);
        System.out.println("[game] Player joined the world");
    }

    /** The client disconnects (DISCONNECT) and the server stops; the client keeps its player, so chat still shows. */
    private static void leave(class_310 client) {
        if (server == null) {
            System.out.println("[game] not in a world");
            return;
        }
        // DISCONNECT gets a freshly made, empty class_634 here, whereas the real game hands on the
        // network handler of the connection being closed.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        client.method_1507(null);
        server.stop();
        server = null;
        player = null;
        System.out.println("[game] left the world");
    }
}
