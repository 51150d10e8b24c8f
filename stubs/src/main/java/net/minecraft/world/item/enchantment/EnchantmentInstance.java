// Stand-in for Minecraft's EnchantmentInstance: an enchantment at a level.
package net.minecraft.world.item.enchantment;

public record EnchantmentInstance(Enchantments.Enchantment enchantment, int level) {
    @Override
    public String toString() { return enchantment.id() + " " + level; }
}
