// Stand-in for Forge 43 (not the real class): registers its entries when the RegisterEvent of its registry fires on the mod bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(ForgeRegistry.of(key), modid); }

    /**
     * Duplicate names and registrations after the RegisterEvent are not rejected here, whereas
     * Forge throws for both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(() -> { I v = sup.get(); registry.register(ro.getId(), v); ro.value = v; });
        return ro;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> { if (e.getForgeRegistry() == registry) entries.forEach(Runnable::run); });
    }
}
