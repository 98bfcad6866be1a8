// Stand-in for Forge 43 (not the real class): the registries the mod and the host use.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Offers only five registries here, far fewer than the real holder, and its Keys holds only the
 * loot-modifier key.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registry.f_122901_);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registry.f_122904_);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = ForgeRegistry.of(Keys.key("minecraft:enchantment"));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = ForgeRegistry.of(Keys.key("minecraft:recipe_serializer"));
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = ForgeRegistry.of(Keys.key("minecraft:recipe_type"));

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = key("forge:global_loot_modifier_serializers");
        static <T> ResourceKey<Registry<T>> key(String id) { return new ResourceKey<>(new ResourceLocation(id)); }
    }
}
