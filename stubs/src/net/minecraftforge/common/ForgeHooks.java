// Stand-in for Forge 43 (not the real class): the break event hook and the global loot modifiers the host loaded.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.level.BlockEvent;

public class ForgeHooks {
    public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>(); // stand-in: filled by standin.Host

    /**
     * gameType is ignored, so restricted game modes are not pre-cancelled as in Forge.
     */
    public static int onBlockBreakEvent(Level level, GameType gameType, ServerPlayer player, BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getExpToDrop();
    }

    /**
     * lootTableId is ignored here.
     */
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier m : LOOT_MODIFIERS) loot = m.apply(loot, context);
        return loot;
    }
}
