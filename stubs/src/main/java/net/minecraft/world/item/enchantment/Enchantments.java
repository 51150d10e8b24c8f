// Stand-in for Minecraft's Enchantments: plain enchantments, each named by its field.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;

public class Enchantments {
    public static Enchantment f_44962_, f_44985_;

    static { BuiltInRegistries.fill(Enchantments.class, Enchantment::new); }

    public record Enchantment(String id) {}
}
