// Stand-in for Minecraft's ServerPlayer: a named player with a game mode, a permission level, chat and advancements.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/**
 * Chat and advancement announcements only print to standard output here, where Minecraft sends
 * them to clients; creative mode and permission come from plain fields.
 */
public class ServerPlayer extends Entity {
    private final String name;
    public boolean creative;
    public int permissionLevel;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(null, level);
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_7500_() { return creative; }

    public boolean m_20310_(int level) { return permissionLevel >= level; }

    public void m_213846_(Component message) { System.out.println("[chat] " + message.getString()); }

    public PlayerAdvancements m_8960_() { return advancements; }

    public class PlayerAdvancements {
        private final Map<Advancement, Set<String>> done = new HashMap<>();

        public AdvancementProgress m_135996_(Advancement advancement) {
            return new AdvancementProgress(advancement, done.getOrDefault(advancement, Set.of()));
        }

        public boolean m_135988_(Advancement advancement, String criterion) {
            if (!advancement.criteria().contains(criterion) || !done.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion)) return false;
            if (m_135996_(advancement).m_8193_()) System.out.println("[advancement] " + name + " has made the advancement [" + advancement.title() + "]");
            return true;
        }
    }
}
