// Stand-in for Minecraft's Blocks: plain blocks, each named by its field.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static Block f_49992_, f_49994_, f_49995_, f_49996_, f_49997_, f_49999_, f_50000_, f_50050_, f_50059_, f_50069_, f_50087_, f_50089_,
            f_50122_, f_50129_, f_50134_, f_50135_, f_50136_, f_50137_, f_50138_, f_50173_, f_50186_, f_50228_, f_50264_, f_50334_, f_50335_,
            f_50440_, f_50450_, f_50451_, f_50453_, f_50493_, f_50690_, f_50699_, f_50701_, f_50723_, f_50752_, f_152467_, f_152468_, f_152469_,
            f_152473_, f_152474_, f_152490_, f_152491_, f_152505_, f_152506_, f_152544_, f_152550_;

    static { BuiltInRegistries.fill(Blocks.class, Block::new); }

    public record Block(String id) {
        /**
         * Each call makes a new state, whereas Minecraft returns one shared default state per
         * block.
         */
        public BlockState m_49966_() { return new BlockState(this); }
    }
}
