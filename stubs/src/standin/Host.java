// Stand-in host: loads the mod as FML does, starts a server, syncs recipes to the client and makes worlds.
package standin;

import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.netty.buffer.Unpooled;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static ServerLevel serverLevel;
    public static ClientLevel clientLevel;
    public static ServerPlayer serverPlayer;
    public static LocalPlayer localPlayer;
    public static MinecraftServer server;
    private static RecipeManager clientRecipes;
    private static boolean loaded;
    private static final Pattern RECIPE = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();

    public static void load(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        Blocks.bootstrap();
        Items.bootstrap();
        Enchantments.bootstrap();
        ModLoadingContext.get().modId = modClass.getAnnotation(Mod.class).value();
        try { modClass.getConstructor().newInstance(); }
        catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause()); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        for (ForgeRegistry<?> r : List.copyOf(ForgeRegistry.ALL.values())) MOD_BUS.post(new RegisterEvent(r));
        configs(false);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        MOD_BUS.post(setup);
        setup.work.forEach(Runnable::run);
        // Mixins apply only from here on, unlike Mixin, which applies them as each target class
        // loads.
        Mixins.load(ModLoadingContext.get().modId + ".mixins.json");
    }

    public static void reloadConfigs() { configs(true); }

    private static void configs(boolean reload) {
        for (ModConfig c : ModLoadingContext.get().configs) {
            Path file = Path.of("config", c.getFileName());
            // A missing file loads null and none is written, unlike Forge, which writes one with
            // defaults.
            try { c.getSpec().load(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null); }
            catch (IOException e) { throw new UncheckedIOException(e); }
            MOD_BUS.post(reload ? new ModConfigEvent.Reloading(c) : new ModConfigEvent.Loading(c));
        }
    }

    public static MinecraftServer startServer(boolean dedicated) {
        ForgeHooks.LOOT_MODIFIERS.clear();
        var codecs = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        // Each global_loot_modifiers.json found is appended and its replace flag is ignored,
        // unlike Forge, where replace drops earlier entries.
        for (JsonObject list : Resources.jsonAll("data/forge/loot_modifiers/global_loot_modifiers.json"))
            for (JsonElement e : list.getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(e.getAsString());
                JsonObject j = Resources.json("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
                ForgeHooks.LOOT_MODIFIERS.add(codecs.getValue(new ResourceLocation(j.get("type").getAsString())).decode(j));
            }
        List<Recipe<?>> recipes = new ArrayList<>();
        for (String path : Resources.list("data")) {
            Matcher m = RECIPE.matcher(path);
            if (!m.matches()) continue;
            JsonObject j = Resources.json(path);
            // Recipe conditions are not checked here, unlike Forge, which skips recipes whose
            // conditions fail.
            RecipeSerializer<?> s = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(j.get("type").getAsString()));
            if (s != null) recipes.add(s.m_6729_(new ResourceLocation(m.group(1), m.group(2)), j));
        }
        recipes.addAll(RecipeManager.vanillaRecipes());
        RecipeManager rm = new RecipeManager();
        rm.replaceRecipes(recipes);
        server = new MinecraftServer(dedicated, rm);
        clientRecipes = null;
        setRecipes();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void syncClientRecipes() {
        List<Recipe<?>> out = new ArrayList<>();
        for (Recipe<?> r : server.m_129894_().m_44051_()) {
            RecipeSerializer s = r.m_7707_();
            if (s == null) { out.add(r); continue; }
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            buf.m_130085_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(s));
            buf.m_130085_(r.m_6423_());
            s.m_6178_(buf, r);
            RecipeSerializer<?> back = ForgeRegistries.RECIPE_SERIALIZERS.getValue(buf.m_130281_());
            out.add(back.m_8005_(buf.m_130281_(), buf));
        }
        clientRecipes = new RecipeManager();
        clientRecipes.replaceRecipes(out);
        setRecipes();
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(clientRecipes));
    }

    public static void newWorld() {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        // One block map serves both levels, so a change shows on both sides at once without
        // syncing.
        serverLevel = new ServerLevel(blocks);
        clientLevel = new ClientLevel(blocks);
        serverPlayer = new ServerPlayer(serverLevel);
        localPlayer = new LocalPlayer(clientLevel);
        localPlayer.useInventoryOf(serverPlayer);
        serverPlayer.setGameMode(GameType.SURVIVAL);
        localPlayer.setGameMode(GameType.SURVIVAL);
        Minecraft.m_91087_().f_91074_ = localPlayer;
        Minecraft.m_91087_().f_91073_ = clientLevel;
        setRecipes();
    }

    private static void setRecipes() {
        if (server == null || serverLevel == null) return;
        serverLevel.setRecipeManager(server.m_129894_());
        // Before syncClientRecipes, the client shares the server's recipe manager, unlike the
        // game, where client recipes come only by packet.
        clientLevel.setRecipeManager(clientRecipes != null ? clientRecipes : server.m_129894_());
    }
}
