// Stand-in for Minecraft's CommandSourceStack: a command typed by a player.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public boolean m_6761_(int level) { return player.m_20310_(level); }

    public ServerLevel m_81372_() { return (ServerLevel) player.m_9236_(); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * broadcastToOps is ignored; only this player is told, where the game may also inform other
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { player.m_213846_(message.get()); }
}
