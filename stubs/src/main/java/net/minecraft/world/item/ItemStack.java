// Stand-in for Minecraft's ItemStack: a count of an item, an enchanted book also its enchantment.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class ItemStack {
    private final Items.Item item;
    private final int count;
    EnchantmentInstance enchantment;

    public ItemStack(Items.Item item) { this(item, 1); }

    public ItemStack(Items.Item item, int count) {
        this.item = item;
        this.count = count;
    }

    @Override
    public String toString() { return count + " " + item + (enchantment == null ? "" : " " + enchantment); }
}
