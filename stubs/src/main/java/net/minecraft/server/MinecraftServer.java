// Stand-in for Minecraft's MinecraftServer: the world folder, and the advancements that the loaded mods ship.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.path()); }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public static class ServerAdvancementManager {
        /** Reads data/<namespace>/advancements/<path>.json from the classpath; null where there is none. */
        public Advancement m_136041_(ResourceLocation id) {
            try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/advancements/" + id.path() + ".json")) {
                if (in == null) return null;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // A missing display or title throws a NullPointerException here, whereas Minecraft
                // loads advancements without a display; the title stays plain text.
                return new Advancement(id, json.getAsJsonObject("display").get("title").getAsString(), List.copyOf(json.getAsJsonObject("criteria").keySet()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
