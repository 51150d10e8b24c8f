// Stand-in for Minecraft's Entity: something in a level, with a type, a position and a custom name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    /**
     * Yaw and pitch are ignored here, while Minecraft's Entity stores the rotation too.
     */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6593_(Component name) { customName = name; }

    public boolean m_8077_() { return customName != null; }

    public Component m_7770_() { return customName; }

    @Override
    public String toString() { return type + " at " + x + "," + y + "," + z + (m_8077_() ? " \"" + customName.getString() + "\"" : ""); }
}
