package com.dratanix.oneblock;

import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the game's console host on this part's classpath, types the lines as the player and gives back what it printed. */
final class Host {
    /**
     * Runs the game's Main in a fresh JVM with this classpath. Stderr is merged in, so errors
     * appear in the returned text.
     */
    static String play(Path world, String... lines) throws Exception {
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", world.toString()).redirectErrorStream(true).start();
        // Closing the writer ends the host's input, and that end of input lets it finish and exit.
        try (Writer in = new OutputStreamWriter(host.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        String out = new String(host.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        host.waitFor();
        return out;
    }

    static String saved(Path world) throws Exception {
        return Files.readString(world.resolve("aikoneblock_data.txt")).strip();
    }
}
