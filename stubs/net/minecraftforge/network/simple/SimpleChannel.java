// Stand-in for Forge 47 (the mod loader): only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Carries a message from the client to the single-player game's server through its byte form. */
public class SimpleChannel {
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> handlers = new HashMap<>();

    /**
     * The index is ignored here, unlike Forge, which writes it ahead of each message so the
     * receiver picks the decoder.
     */
    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type,
            BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        IndexedMessageCodec.MessageHandler<M> h = new IndexedMessageCodec.MessageHandler<>(encoder, decoder, handler);
        handlers.put(type, h);
        return h;
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        IndexedMessageCodec.MessageHandler<M> h = (IndexedMessageCodec.MessageHandler<M>) handlers.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        h.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().serverPlayer);
        h.handler().accept(h.decoder().apply(buf), () -> context);
    }
}
