/*
 * Registers the codec for the mod's global loot modifier under the id "hammer", so loot modifier
 * JSON can name it.
 */
package calmedex.thehammermod.init;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.loot.lootModifierHammer;

/**
 * data/thehammermod/loot_modifiers/hammer.json names this codec by "type": "thehammermod:hammer".
 */
public class initLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "thehammermod");

    /**
     * Codec.unit reads no fields. Decoding any entry yields a new lootModifierHammer from its
     * no-argument constructor, so the modifier carries no settings from the JSON.
     */
    public static final RegistryObject<Codec<lootModifierHammer>> HAMMER = LOOT_MODIFIERS.register("hammer", () -> Codec.unit(lootModifierHammer::new));
}
