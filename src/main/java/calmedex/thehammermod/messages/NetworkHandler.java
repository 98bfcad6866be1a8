/*
 * Builds the mod's SimpleChannel, and init() binds each scroll-mode packet class to its write
 * method, decoding constructor and handler.
 */
package calmedex.thehammermod.messages;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import calmedex.thehammermod.TheHammerMod;

/**
 * The mod's channel; init() registers the two scroll packets, client to server.
 */
public class NetworkHandler {
    private static final String VERSION = "1";
    /**
     * Both sides offer and accept only VERSION, so a peer reporting a different string fails the
     * equals check and cannot join the channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(TheHammerMod.MOD_ID, "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    public static void init() {
        // The discriminators 0 and 1 must be the same on client and server, so a new packet needs
        // a fresh number.
        CHANNEL.registerMessage(0, C2S_ScrollMode.class, C2S_ScrollMode::onWrite, C2S_ScrollMode::new, C2S_ScrollMode::onMessage);
        CHANNEL.registerMessage(1, C2S_ScrollModeLumber.class, C2S_ScrollModeLumber::onWrite, C2S_ScrollModeLumber::new, C2S_ScrollModeLumber::onMessage);
    }
}
