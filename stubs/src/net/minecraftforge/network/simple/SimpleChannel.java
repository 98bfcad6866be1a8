// Stand-in for Forge 43 (not the real class): a channel whose client-to-server packets go through their byte form to standin.Host's server player.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import standin.Host;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, msg -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept((M) msg, buf);
            NetworkEvent.Context ctx = new NetworkEvent.Context(Host.serverPlayer);
            handler.accept(decoder.apply(buf), () -> ctx);
        });
    }

    public <M> void sendToServer(M message) { messages.get(message.getClass()).accept(message); }
}
