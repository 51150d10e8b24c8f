/*
 * Registers server commands that reset progress, jump to one of four stages, or set the
 * block-break multiplier. Each command is gated by a level-2 requires check and returns 1. Stage
 * and multiplier changes go into OneBlockLogic's static state, so they change one shared value
 * rather than a value kept per player.
 */
package com.dratanix.oneblock;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aikoneblock")
public class CommandEvents {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> d = event.getDispatcher();
        // Hands the level and player of whoever ran the command to OneBlockLogic.resetProgress.
        d.register(Commands.m_82127_("oneblocksifirla").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.resetProgress(c.getSource().m_81372_(), c.getSource().m_81375_()); return 1; }));
        // The totals 0, 500, 2000 and 3500 match the band starts of the HUD progress bar. For
        // example, "3" sets 2000 with stage 3, and the bar then reads 0% of that stage.
        d.register(Commands.m_82127_("1").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.setStage(c.getSource().m_81372_(), c.getSource().m_81375_(), 0, 1); return 1; }));
        d.register(Commands.m_82127_("2").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.setStage(c.getSource().m_81372_(), c.getSource().m_81375_(), 500, 2); return 1; }));
        d.register(Commands.m_82127_("3").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.setStage(c.getSource().m_81372_(), c.getSource().m_81375_(), 2000, 3); return 1; }));
        d.register(Commands.m_82127_("4").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.setStage(c.getSource().m_81372_(), c.getSource().m_81375_(), 3500, 4); return 1; }));

        // KIRMA ÇARPANI KOMUTLARI
        d.register(Commands.m_82127_("x1").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.breakMultiplier = 1; c.getSource().m_288197_(() -> Component.m_237113_("§a[!] Blok çarpanı normale (x1) döndü!"), false); return 1; }));
        // Each command sets a fixed value (1, 2, 4 or 10) and sends its own colored feedback line
        // back to the caller.
        d.register(Commands.m_82127_("x2").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.breakMultiplier = 2; c.getSource().m_288197_(() -> Component.m_237113_("§e[!] Blok çarpanı x2 oldu!"), false); return 1; }));
        d.register(Commands.m_82127_("x4").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.breakMultiplier = 4; c.getSource().m_288197_(() -> Component.m_237113_("§6[!] Blok çarpanı x4 oldu!"), false); return 1; }));
        d.register(Commands.m_82127_("x10").requires(s -> s.m_6761_(2)).executes(c -> { OneBlockLogic.breakMultiplier = 10; c.getSource().m_288197_(() -> Component.m_237113_("§c[!] Blok çarpanı x10 oldu! Işık hızındasın!"), false); return 1; }));
    }
}
