// Stand-in for Minecraft's Level: blocks by position, block entities, entities and day time, on the server's or the client's side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long dayTime;

    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    public boolean m_5776_() { return f_46443_; }

    public MinecraftServer m_7654_() { return server; }

    public long m_46468_() { return dayTime; }

    /**
     * An unset position gives null, whereas Minecraft gives air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Only chests get a block entity here, and the call always returns true, whereas Minecraft
        // also reports unchanged blocks.
        if (state.block() == Blocks.f_50087_) blockEntities.put(pos, new ChestBlockEntity());
        else blockEntities.remove(pos);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = blocks.remove(pos);
        if (state == null) return false;
        blockEntities.remove(pos);
        if (drop) m_7967_(new ItemEntity(this, pos, new ItemStack(new Items.Item(state.block().id()))));
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
}
