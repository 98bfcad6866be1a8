/*
 * Toggles the "Mode" value stored on the player's item stack between 0 and 1 when a scroll packet
 * arrives, and then tells the player which of two tips now applies. The packet holds one boolean,
 * and the buf constructor and onWrite must keep it in the same form. The update is queued with
 * enqueueWork, and the packet is marked handled whether or not a sender exists.
 */
package calmedex.thehammermod.messages;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class C2S_ScrollModeLumber {

    boolean isScrollUp;

    public C2S_ScrollModeLumber(boolean isScrollUp){
        this.isScrollUp = isScrollUp;
    }

    public C2S_ScrollModeLumber(FriendlyByteBuf buf){
        isScrollUp = buf.readBoolean();
    }

    public void onWrite(FriendlyByteBuf buf){
        buf.writeBoolean(isScrollUp);
    }

    public void onMessage(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player != null) {
            context.get().enqueueWork(() -> {
                ItemStack itemStack = player.m_21205_();
                int mode = itemStack.m_41784_().m_128451_("Mode");
                if(isScrollUp){
                    mode++;
                } else {
                    mode--;
                }
                // Only two modes exist, so either direction flips the value: 1 plus one wraps to
                // 0, and 0 minus one wraps to 1.
                int max = 1;
                if(mode > max){
                    mode = 0;
                }
                if(mode < 0){
                    mode = max;
                }

                itemStack.m_41784_().m_128405_("Mode", mode);
                // Mode 1 picks the single tip and mode 0 picks the fella tip, shown in green.
                player.m_5661_(Component.m_237115_(mode == 1 ? "tip.thehammermod.single" : "tip.thehammermod.fella").m_130940_(ChatFormatting.GREEN), true);
            });
        }
        context.get().setPacketHandled(true);
    }
}
