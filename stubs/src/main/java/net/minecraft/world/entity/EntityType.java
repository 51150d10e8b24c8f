// Stand-in for Minecraft's EntityType: a kind of entity, named by its field, that makes entities of its kind.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> f_20492_ = new EntityType<>("f_20492_", Villager::new);
    public static EntityType<Entity> f_20461_, f_20468_, f_20479_, f_20481_, f_20501_, f_20509_, f_20524_, f_20531_, f_20554_, f_20558_, f_20562_;

    static { BuiltInRegistries.fill(EntityType.class, id -> new EntityType<>(id, Entity::new)); }

    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }

    /**
     * The spawn reason is ignored and no spawn setup runs, unlike Minecraft, which finalizes a
     * mob's spawn before adding it.
     */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        entity.m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() { return id; }
}
