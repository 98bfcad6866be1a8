// Stand-in for Minecraft 1.19.2 (not the real class): a running server with its recipes; its level is standin.Host's.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import standin.Host;

public class MinecraftServer {
    private final boolean dedicated;
    private final RecipeManager recipes;
    public MinecraftServer(boolean dedicated, RecipeManager recipes) { this.dedicated = dedicated; this.recipes = recipes; }
    public boolean m_6982_() { return dedicated; }
    public RecipeManager m_129894_() { return recipes; }
    public ServerLevel level() { return Host.serverLevel; }
}
