/*
 * Carries one scroll direction from client to server and, on the server, steps the "Mode" value
 * stored on the player's item stack up or down, wrapping within 0 to the tool's maximum area size.
 * The buf constructor and onWrite handle the same single boolean, so they must stay in step.
 * onMessage queues the change with enqueueWork and marks the packet handled even when there is no
 * sending player.
 */
package calmedex.thehammermod.messages;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import calmedex.thehammermod.TheHammerMod;

public class C2S_ScrollMode {

    /**
     * True for an upward scroll, which raises the mode by one; false lowers it by one.
     */
    boolean isScrollUp;

    public C2S_ScrollMode(boolean isScrollUp){
        this.isScrollUp = isScrollUp;
    }

    /**
     * Decoding constructor; it reads exactly the one boolean that onWrite writes.
     */
    public C2S_ScrollMode(FriendlyByteBuf buf){
        isScrollUp = buf.readBoolean();
    }

    public void onWrite(FriendlyByteBuf buf){
        buf.writeBoolean(isScrollUp);
    }

    public void onMessage(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player != null) {
            // The item change is queued through enqueueWork so it runs as server work and not
            // directly inside the packet handler.
            context.get().enqueueWork(() -> {
                ItemStack itemStack = player.m_21205_();
                int mode = itemStack.m_41784_().m_128451_("Mode");
                if(isScrollUp){
                    mode++;
                } else {
                    mode--;
                }

                // wrap around between 0 and the tool's maximum area size
                int max = TheHammerMod.getAOEMaxSize(itemStack);
                // With max 3, scrolling up from 3 gives 0 and scrolling down from 0 gives 3.
                if(mode > max){
                    mode = 0;
                }
                if(mode < 0){
                    mode = max;
                }

                itemStack.m_41784_().m_128405_("Mode", mode);
                // The mode becomes a square's side length: mode 0 gives 1x1, mode 1 gives 3x3,
                // mode 2 gives 5x5.
                int aoeSize = 1 + mode *2;
                // The size text, such as "3x3", fills the tip key, and the tip is shown to the
                // player in green.
                player.m_5661_(Component.m_237110_("tip.thehammermod.aoe", aoeSize+"x"+aoeSize).m_130940_(ChatFormatting.GREEN), true);
            });
        }
        context.get().setPacketHandled(true);
    }
}
