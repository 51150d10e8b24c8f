// Stand-in for Minecraft's VillagerProfession: plain professions, each named by its field.
package net.minecraft.world.entity.npc;

import net.minecraft.core.registries.BuiltInRegistries;

public record VillagerProfession(String id) {
    public static VillagerProfession f_35586_, f_35589_, f_35590_, f_35594_, f_35599_;

    static { BuiltInRegistries.fill(VillagerProfession.class, VillagerProfession::new); }

    @Override
    public String toString() { return id; }
}
