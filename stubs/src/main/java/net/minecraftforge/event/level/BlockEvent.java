// Stand-in for Forge's BlockEvent: a player breaking a block; cancel it and the block stays.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

/**
 * BreakEvent here lacks Forge's experience amount and takes only a ServerPlayer, not any Player.
 */
public class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent {
        private final Level level;
        private final BlockPos pos;
        private final BlockState state;
        private final ServerPlayer player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, ServerPlayer player) {
            this.level = level;
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public Level getLevel() { return level; }

        public BlockPos getPos() { return pos; }

        public BlockState getState() { return state; }

        public ServerPlayer getPlayer() { return player; }
    }
}
