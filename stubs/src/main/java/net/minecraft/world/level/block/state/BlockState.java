// Stand-in for Minecraft's BlockState: a block as it stands in the level.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Blocks.Block;

public record BlockState(Block block) {
    @Override
    public String toString() { return block.id(); }
}
