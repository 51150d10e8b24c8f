// Stand-in for Forge's SimpleChannel: both sides are this process, so a message sent is encoded to bytes, decoded and handled; one sent to the server comes from the client's player.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * send ignores its target and handles the message once, at once, with a null sender; Forge's
 * channel sends bytes over the network to the chosen clients instead.
 */
public class SimpleChannel {
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexOf = new HashMap<>();

    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Codec<>(encoder, decoder, handler));
        indexOf.put(type, index);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) { deliver(message, null); }

    public void sendToServer(Object message) { deliver(message, Minecraft.m_91087_().f_91074_); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Integer index = indexOf.get(message.getClass());
        if (index == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(index);
        ((Codec<M>) byIndex.get(index)).encoder.accept(message, buf);
        Codec<Object> codec = (Codec<Object>) byIndex.get((int) buf.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        codec.handler.accept(codec.decoder.apply(buf), () -> context);
    }
}
