// Stand-in for Minecraft's ItemEntity: a stack of items lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Centres on a block; Minecraft's constructor takes exact coordinates.
 */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, BlockPos pos, ItemStack stack) {
        super(EntityType.f_20461_, level);
        m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0);
        this.stack = stack;
    }

    @Override
    public String toString() { return super.toString() + ": " + stack; }
}
