// Stand-in for Minecraft's AdvancementProgress: which of an advancement's criteria a player still lacks.
package net.minecraft.advancements;

import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> remaining;

    public AdvancementProgress(Advancement advancement, Set<String> done) {
        remaining = advancement.criteria().stream().filter(criterion -> !done.contains(criterion)).toList();
    }

    /**
     * No criteria gives true here, while Minecraft gives false.
     */
    public boolean m_8193_() { return remaining.isEmpty(); }

    public Iterable<String> m_8219_() { return remaining; }
}
