/*
 * Sets up one versioned SimpleChannel with two messages: a broken-block count sent from the server
 * to every client, and a creative-break flag sent from a client to the server. Each message gives
 * the channel an encoder, a decoding constructor and a handler that defers its work with
 * enqueueWork and then writes a static field of OneBlockLogic. register() must run before anything
 * is sent.
 */
package com.dratanix.oneblock;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Messages: Sunucu ile istemci arasındaki paketleri taşıyan kanal.
 */
public class Messages {
    private static final String PROTOCOL = "1";
    /**
     * A peer is accepted only if it reports the same PROTOCOL string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("aikoneblock", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // The ids must stay distinct and be the same on both sides, because they pick the decoder
        // for each incoming packet.
        CHANNEL.registerMessage(0, SyncOneBlockData.class, SyncOneBlockData::encode, SyncOneBlockData::new, SyncOneBlockData::handle);
        CHANNEL.registerMessage(1, ToggleCreativeBreak.class, ToggleCreativeBreak::encode, ToggleCreativeBreak::new, ToggleCreativeBreak::handle);
    }

    public static void sendToClients(Object msg) { CHANNEL.send(PacketDistributor.ALL.noArg(), msg); }

    public static void sendToServer(Object msg) { CHANNEL.sendToServer(msg); }

    // --- SUNUCU -> İSTEMCİ: İLERLEME ---
    public static class SyncOneBlockData {
        private final int totalBroken;
        public SyncOneBlockData(int totalBroken) { this.totalBroken = totalBroken; }
        public SyncOneBlockData(FriendlyByteBuf buf) { this.totalBroken = buf.readInt(); }
        public void encode(FriendlyByteBuf buf) { buf.writeInt(totalBroken); }
        public void handle(Supplier<NetworkEvent.Context> ctx) {
            // totalBroken is set before updateStageInfo runs, so the stage follows the new count;
            // the test expects 2500 to give aik.stage.3.
            ctx.get().enqueueWork(() -> { OneBlockLogic.totalBroken = totalBroken; OneBlockLogic.updateStageInfo(); });
        }
    }

    // --- İSTEMCİ -> SUNUCU: CREATIVE KIRMA AYARI ---
    public static class ToggleCreativeBreak {
        private final boolean allow;
        public ToggleCreativeBreak(boolean allow) { this.allow = allow; }
        public ToggleCreativeBreak(FriendlyByteBuf buf) { this.allow = buf.readBoolean(); }
        public void encode(FriendlyByteBuf buf) { buf.writeBoolean(allow); }
        public void handle(Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer sender = ctx.get().getSender();
                // getSender is null unless a server player sent the packet; the single static flag
                // then changes for everyone.
                if (sender != null && sender.m_20310_(2)) OneBlockLogic.allowCreativeBreak = allow;
            });
        }
    }
}
