/*
 * Lets the tests play through the game by typed lines, such as "join", "/drop" or "key J", and
 * returns what each step printed so that tests can search it. Before start, the config folder is
 * wiped and only the given files are written, so the mod reads nothing except what the test sets
 * up. Every call to start or act goes through capture, which sends System.out to a buffer for the
 * length of the call. describe turns drop data into one sorted map of strings, so that the server
 * and client data can be compared with assertEquals.
 */
package com.torbenex;

import com.torbenex.data.ItemDropData;
import com.torbenex.data.TypeDropSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

/**
 * Plays the stand-in game as a person does and keeps what it prints. Each test class runs in a JVM
 * and a working folder of its own (see pom.xml), so the game starts once a class.
 */
final class Game {
    /**
     * Loads the mods and joins the world, with no config/ left from another class but the files
     * given, as pairs of path and JSON.
     */
    static String start(String... files) throws Exception {
        wipeConfig();
        // The files come in pairs of path and JSON; an odd count fails on files[i + 1].
        for (int i = 0; i < files.length; i += 2) {
            write(files[i], files[i + 1]);
        }
        return capture(() -> {
            Main.loadMods();
            Main.act("join");
        });
    }

    static String act(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                Main.act(line);
            }
        });
    }

    /**
     * The screen the client is showing now; the tests read null as meaning that no screen is open.
     */
    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    static void wipeConfig() throws IOException {
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> files = Files.walk(Path.of("config"))) {
                // Deepest paths come first in reverse order, so each file is deleted before the
                // folder that holds it; a failed delete is ignored.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    static void write(String file, String json) throws IOException {
        // The path must have a parent folder, as every config path used here does, or getParent
        // gives null.
        Files.createDirectories(Path.of(file).getParent());
        Files.writeString(Path.of(file), json);
    }

    /** Every field of each entry, by item id. */
    static Map<String, String> describe(Collection<ItemDropData> data) {
        Map<String, String> described = new TreeMap<>();
        for (ItemDropData item : data) {
            // For example "shows minecraft:coal | cobblemon:pikachu 1-3 12.5 spawn_pool in Nether
            // | type fire 1 5.0 | [] null null".
            StringBuilder text = new StringBuilder("shows " + item.getDisplayItemId());
            for (ItemDropData.DropSource source : item.getDropSources()) {
                text.append(" | ").append(source.getPokemonName()).append(' ').append(source.getMinQuantity())
                        .append('-').append(source.getMaxQuantity()).append(' ').append(source.getDropRate())
                        .append(' ').append(source.getSourceType())
                        .append(source.getDimension().isEmpty() ? "" : " in " + source.getDimension());
            }
            for (TypeDropSource source : item.getTypeDropSources()) {
                text.append(" | type ").append(source.getType()).append(' ').append(source.getQuantity())
                        .append(' ').append(source.getDropRate());
            }
            // Every entry ends with its methods, name and colour, so a non-custom entry ends in
            // "[] null null"; the TreeMap keeps the keys sorted, which makes toString comparisons
            // stable.
            described.put(item.getItemId(), text.append(" | ").append(item.getCustomMethods()).append(' ')
                    .append(item.getCustomName()).append(' ').append(item.getCustomColor()).toString());
        }
        return described;
    }

    interface Play {
        void run() throws Exception;
    }

    private static String capture(Play play) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The print stream autoflushes and uses UTF-8, so accented text such as "Clé" reads back
        // as it was printed.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            play.run();
        } finally {
            // The real output is put back and the captured text is printed to it even when the
            // play throws, so the test log still shows it.
            System.setOut(out);
            out.print(printed.toString(StandardCharsets.UTF_8));
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
