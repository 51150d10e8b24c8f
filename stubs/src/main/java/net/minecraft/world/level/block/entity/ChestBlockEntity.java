// Stand-in for Minecraft's ChestBlockEntity: a chest's custom name and its 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only a name and slots, without Minecraft's block position and state.
 */
public class ChestBlockEntity extends BlockEntity {
    private Component name;
    private final ItemStack[] items = new ItemStack[27];

    public void m_58638_(Component name) { this.name = name; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("chest \"" + (name == null ? "Chest" : name.getString()) + "\"");
        for (int slot = 0; slot < items.length; slot++) if (items[slot] != null) out.append("\n    slot ").append(slot).append(": ").append(items[slot]);
        return out.toString();
    }
}
