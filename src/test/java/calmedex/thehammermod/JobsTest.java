/*
 * Exercises each feature of the mod end to end. It covers registration and config loading, area
 * mining by the various tools, mode scrolling over the network, the highlight renderer, tooltips,
 * enchantment effects on drops, hammer recipes through loot and Jei, and the copper tier. Each
 * test lays out blocks with the HostTest helpers and puts a tool in slot 0. It then drives the
 * entry point the game itself would use and checks the resulting blocks, drops, damage, energy or
 * "Mode" tag.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initLootModifiers;
import calmedex.thehammermod.items.aoeBase;
import calmedex.thehammermod.materials.materialCopperTool;
import calmedex.thehammermod.recipes.recipeHammer;
import standin.Host;
import standin.Jei;

/** One test for each job of the mod, each through the path the host takes into the mod. */
class JobsTest extends HostTest {
    /**
     * CENTRE is the middle of the wall that wall() fills (x -2 to 2, y 1 to 5, z = 5), so a 3x3
     * break around it covers x -1 to 1 and y 2 to 4.
     */
    static final BlockPos CENTRE = new BlockPos(0, 3, 5);
    static final ResourceLocation HAMMER = new ResourceLocation(TheHammerMod.MOD_ID, "hammer");

    static ItemStack withMode(ItemStack stack, int mode) {
        // The tools read their mode from this integer tag; per the assertions below, 1 means a 3x3
        // square for the area tools and a single block for the lumber axe.
        stack.m_41784_().m_128405_("Mode", mode);
        return stack;
    }

    static void wall(String id) {
        fill(id, -2, 1, 5, 2, 5, 5);
    }

    static UseOnContext click(ItemStack stack, BlockPos pos) {
        // The hit location is left at the origin with face UP; only pos changes between calls.
        return new UseOnContext(Host.serverLevel, Host.serverPlayer, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The client level is passed, since tooltips are built on the client side.
        stack.m_41720_().m_7373_(stack, Host.clientLevel, lines, TooltipFlag.Default.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void modLoadsEverything() throws Exception {
        // Every public RegistryObject field in initItems must resolve to the same instance the
        // item registry holds under its id.
        for (Field f : initItems.class.getFields())
            if (f.get(null) instanceof RegistryObject<?> item)
                assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), item.getId().toString());
        assertSame(initItems.HAMMER_COPPER.get(), TheHammerMod.TAB.m_6976_().m_41720_());
        for (Field f : initEnchantments.class.getFields())
            if (f.get(null) instanceof RegistryObject<?> e)
                assertSame(e.get(), ForgeRegistries.ENCHANTMENTS.getValue(e.getId()));
        assertNotNull(ForgeRegistries.RECIPE_TYPES.getValue(HAMMER));
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(HAMMER));
        assertNotNull(initLootModifiers.HAMMER.get());
        // Two configs are expected: the server and client ones that configFilesAreReadInPlay
        // writes to disk.
        assertEquals(2, ModLoadingContext.get().configs.size());
    }

    @Test
    void configFilesAreReadInPlay() throws Exception {
        Files.createDirectories(Path.of("config"));
        Path server = Path.of("config/thehammermod-server.toml"), client = Path.of("config/thehammermod-client.toml");
        // toolsEnergySilkyplier = 500 lies outside its allowed range, so the reload falls back to
        // the default of 10, as checked below.
        Files.writeString(server, "[\"The Hammer Mod\"]\nrequiresSeeds = false\nminersDelightChance = 100\ntoolsEnergyCapacity = 5000\ntoolsEnergySilkyplier = 500\n");
        // #800000 gives a primary red of 128/255 and green 0; vR is not in the file and keeps its
        // value of 0x99/255.
        Files.writeString(client, "[\"Block Highlight Colours\"]\ncolorPrimaryBreakable = \"#800000\"\n");
        try {
            Host.reloadConfigs();
            // The value read from a new energy hammer follows toolsEnergyCapacity, here 5000.
            assertEquals(5000, new ItemStack(initItems.HAMMER_ENERGY.get()).m_41776_());
            assertFalse(TheHammerMod.CONFIGURATION.requiresSeeds.get());
            assertEquals(100, TheHammerMod.CONFIGURATION.minersDelightChance.get());
            assertEquals(10, TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get(), "out of range: the default");
            assertEquals(128 / 255f, TheHammerMod.pR, 1e-6);
            assertEquals(0f, TheHammerMod.pG);
            assertEquals(0x99 / 255f, TheHammerMod.vR, 1e-6);
        } finally {
            Files.delete(server);
            Files.delete(client);
            Host.reloadConfigs();
        }
    }

    @Test
    void hammerBreaksTheModeSquare() {
        wall("stone");
        ItemStack hammer = withMode(hold(initItems.HAMMER_IRON.get()), 1);
        mine(CENTRE, Direction.NORTH);
        // Nine blocks of the 3x3 are gone and the other 16 of the 25 remain. Each break cost one
        // point of damage and dropped one cobblestone.
        assertEquals(9, count("air", -1, 2, 5, 1, 4, 5));
        assertEquals(16, count("stone", -2, 1, 5, 2, 5, 5));
        assertEquals(9, hammer.m_41773_());
        assertEquals(Map.of("cobblestone", 9), drops());

        Host.newWorld();
        fill("shulker_box", 0, 1, 5, 0, 1, 5);
        // A block entity holding three diamonds is registered at the box's position, so breaking
        // the box must drop the box and its contents.
        BlockEntity box = new BlockEntity();
        box.items.add(new ItemStack(Items.byId("diamond"), 3));
        Host.serverLevel.blockEntities.put(new BlockPos(0, 1, 5), box);
        hold(initItems.HAMMER_IRON.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of("shulker_box", 1, "diamond", 3), drops(), "what the block entity held drops with it");
    }

    @Test
    void excavatorBreaksShovelBlocksAndOffersFlattening() {
        // A 3x3 dirt floor with grass at x = 1 and sand at x = -1. Mode 1 from above clears 8 of
        // the 9 blocks and leaves only the sand. Since the grass drops dirt, that gives 8 dirt.
        fill("dirt", -1, 0, -1, 1, 0, 1);
        fill("grass_block", 1, 0, 0, 1, 0, 0);
        fill("sand", -1, 0, 0, -1, 0, 0);
        ItemStack excavator = withMode(hold(initItems.EXCAVATOR_IRON.get()), 1);
        mine(new BlockPos(0, 0, 0), Direction.UP);
        assertEquals(8, count("air", -1, 0, -1, 1, 0, 1));
        assertEquals("sand", at(-1, 0, 0));
        assertEquals(Map.of("dirt", 8), drops());

        // The grass at (5,0,0) has air above it, while the grass at (5,0,1) has stone on top; the
        // secondary check must accept the first and refuse the second.
        fill("grass_block", 5, 0, 0, 5, 0, 1);
        fill("stone", 5, 1, 1, 5, 1, 1);
        itemExcavatorCheck(excavator, new BlockPos(5, 0, 0), true);
        itemExcavatorCheck(excavator, new BlockPos(5, 0, 1), false);
    }

    static void itemExcavatorCheck(ItemStack excavator, BlockPos pos, boolean expected) {
        // The cast holds because every excavator item is an aoeBase.
        assertEquals(expected, ((aoeBase) excavator.m_41720_()).canBreakBlockSecondary(Host.serverLevel.m_8055_(pos), click(excavator, pos)));
    }

    @Test
    void paxelMinesByItsOwnRuleAndWorksBlocksOnRightClick() {
        // Inside the 3x3 the dirt at (1,3,5) breaks along with the stone but the obsidian at
        // (-1,3,5) stays, leaving 8 air.
        wall("stone");
        fill("dirt", 1, 3, 5, 1, 3, 5);
        fill("obsidian", -1, 3, 5, -1, 3, 5);
        ItemStack paxel = withMode(hold(initItems.PAXEL_IRON.get()), 1);
        mine(CENTRE, Direction.NORTH);
        assertEquals(8, count("air", -1, 2, 5, 1, 4, 5));
        assertEquals("obsidian", at(-1, 3, 5));

        fill("grass_block", 0, 0, 0, 0, 0, 0);
        fill("dirt", 1, 0, 0, 1, 0, 0);
        fill("oak_log", 2, 0, 0, 2, 0, 0);
        Host.serverLevel.m_7731_(new BlockPos(3, 0, 0), state("campfire"), 3);
        int damage = paxel.m_41773_();
        // Sneaking changes the right-click: grass turns to a dirt path and the lit campfire goes
        // out. Without sneaking, dirt becomes farmland and the log is stripped. The four uses cost
        // four damage.
        sneak(true);
        paxel.m_41720_().m_6225_(click(paxel, new BlockPos(0, 0, 0)));
        paxel.m_41720_().m_6225_(click(paxel, new BlockPos(3, 0, 0)));
        sneak(false);
        paxel.m_41720_().m_6225_(click(paxel, new BlockPos(1, 0, 0)));
        paxel.m_41720_().m_6225_(click(paxel, new BlockPos(2, 0, 0)));
        assertEquals(List.of("dirt_path", "farmland", "stripped_oak_log"), List.of(at(0, 0, 0), at(1, 0, 0), at(2, 0, 0)));
        assertFalse(Host.serverLevel.m_8055_(new BlockPos(3, 0, 0)).m_61143_(CampfireBlock.f_51227_));
        assertEquals(damage + 4, paxel.m_41773_());
    }

    @Test
    void lumberAxeFellsTheColumnUpward() {
        // A 4-high oak column capped with birch: felling from the base takes only the four oak
        // logs. The 3-high mushroom stem falls whole too, so 4 + 3 = 7 damage.
        fill("oak_log", 0, 0, 0, 0, 3, 0);
        fill("birch_log", 0, 4, 0, 0, 4, 0);
        fill("mushroom_stem", 3, 0, 0, 3, 2, 0);
        ItemStack axe = hold(initItems.LUMBER_IRON.get());
        mine(new BlockPos(0, 0, 0), Direction.NORTH);
        assertEquals(4, count("air", 0, 0, 0, 0, 3, 0));
        assertEquals("birch_log", at(0, 4, 0));
        mine(new BlockPos(3, 0, 0), Direction.NORTH);
        assertEquals(3, count("air", 3, 0, 0, 3, 2, 0));
        assertEquals(7, axe.m_41773_());

        // In mode 1 only the clicked log breaks, so one of the four refilled logs turns to air.
        withMode(axe, 1);
        fill("oak_log", 0, 0, 0, 0, 3, 0);
        mine(new BlockPos(0, 0, 0), Direction.NORTH);
        assertEquals(1, count("air", 0, 0, 0, 0, 3, 0));
    }

    @Test
    void sickleHarvestsRipePlantsOfTheKindAndReplants() {
        // A 3x3 of ripe wheat in which corner (1,1,1) is set back to age 2 and corner (-1,1,-1) is
        // replaced by a poppy, leaving 7 ripe crops to harvest, hence 7 damage.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++)
            Host.serverLevel.m_7731_(new BlockPos(x, 1, z), aged("wheat", 7), 3);
        Host.serverLevel.m_7731_(new BlockPos(1, 1, 1), aged("wheat", 2), 3);
        fill("poppy", -1, 1, -1, -1, 1, -1);
        ItemStack sickle = withMode(hold(initItems.SICKLE_IRON.get()), 1);
        // The two seeds in slot 1 give replanting something to draw from the inventory before it
        // takes from the drops.
        Host.serverPlayer.m_150109_().m_6836_(1, new ItemStack(Items.byId("wheat_seeds"), 2));
        mine(new BlockPos(0, 1, 0), Direction.UP);
        assertEquals(0, age(new BlockPos(0, 1, 0)));
        assertEquals(0, age(new BlockPos(-1, 1, 1)));
        assertEquals(2, age(new BlockPos(1, 1, 1)));
        assertEquals("poppy", at(-1, 1, -1));
        assertEquals(Map.of("wheat", 7, "wheat_seeds", 2), drops(), "7 seeds replanted: 2 from the inventory, 5 from the drops");
        assertEquals(0, inInventory("wheat_seeds"));
        assertEquals(7, sickle.m_41773_());
        assertFalse(sickle.onBlockStartBreak(new BlockPos(1, 1, 1), Host.serverPlayer), "an unripe crop is refused");
    }

    @Test
    void energyToolsSpendTheirCharge() {
        wall("stone");
        ItemStack hammer = withMode(hold(initItems.HAMMER_ENERGY.get()), 1);
        assertEquals(0, energy(hammer).getEnergyStored());
        assertEquals(0f, hammer.m_41720_().m_8102_(hammer, state("stone")), "no mining when the charge can't pay one block");
        // 5000 fits the capacity this test expects, enough for the 9 breaks below.
        energy(hammer).receiveEnergy(5000, false);
        assertTrue(hammer.m_41720_().m_8102_(hammer, state("stone")) > 1);
        mine(CENTRE, Direction.NORTH);
        assertEquals(9, count("air", -1, 2, 5, 1, 4, 5));
        // Each block costs 2 energy here: 9 blocks leave 5000 - 18 = 4982.
        assertEquals(5000 - 9 * 2, energy(hammer).getEnergyStored());
        assertEquals(6, hammer.m_41720_().m_142158_(hammer));
        energy(hammer).receiveEnergy(10000, false);
        // After topping up past the capacity, the stack's colour value is pure green; the mask
        // keeps only the low 24 bits.
        assertEquals(0x00FF00, hammer.m_41720_().m_142159_(hammer) & 0xFFFFFF);
        assertFalse(hammer.m_41720_().canApplyAtEnchantingTable(hammer, Enchantments.f_44962_));
        assertFalse(hammer.m_41720_().canApplyAtEnchantingTable(hammer, Enchantments.f_44986_));

        ItemStack paxel = hold(initItems.PAXEL_ENERGY.get());
        // Ten energy in; tilling one dirt block costs 1, leaving 9.
        energy(paxel).receiveEnergy(10, false);
        fill("dirt", 0, 0, 0, 0, 0, 0);
        paxel.m_41720_().m_6225_(click(paxel, new BlockPos(0, 0, 0)));
        assertEquals("farmland", at(0, 0, 0));
        assertEquals(9, energy(paxel).getEnergyStored());
    }

    @Test
    void energyShearsShearASquare() {
        wall("oak_leaves");
        ItemStack shears = withMode(hold(initItems.SHEARS_ENERGY.get()), 1);
        // 100 energy in; nine leaves sheared at 1 each leave 91, and the leaves drop as blocks.
        energy(shears).receiveEnergy(100, false);
        mine(CENTRE, Direction.NORTH);
        assertEquals(9, count("air", -1, 2, 5, 1, 4, 5));
        assertEquals(Map.of("oak_leaves", 9), drops());
        assertEquals(91, energy(shears).getEnergyStored());
    }

    @Test
    void sneakScrollChangesTheModeOnTheServer() {
        ItemStack hammer = hold(initItems.HAMMER_IRON.get());
        // DIGGERS_AOE at level 2 lets the mode reach 3, so four scrolls from the untagged 0 run 1,
        // 2, 3 and wrap to 0.
        hammer.m_41663_(initEnchantments.DIGGERS_AOE.get(), 2);
        sneak(true);
        List<Integer> modes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            InputEvent.MouseScrollingEvent scroll = new InputEvent.MouseScrollingEvent(1.0);
            // While sneaking, the mode listener cancels the scroll, so post returns true; the mode
            // is read from the server player's stack after each packet.
            assertTrue(MinecraftForge.EVENT_BUS.post(scroll));
            modes.add(hammer.m_41783_().m_128451_("Mode"));
        }
        assertEquals(List.of(1, 2, 3, 0), modes);
        // Mode 0 is announced as a single block area.
        assertEquals("Area: 1x1", Host.serverPlayer.lastActionBar.getString());
        // Scrolling down from 0 wraps back to 3.
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(-1.0));
        assertEquals(3, hammer.m_41783_().m_128451_("Mode"));

        ItemStack axe = hold(initItems.LUMBER_IRON.get());
        // For the lumber axe a scroll moves 0 to 1, and the action bar calls that single block.
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0));
        assertEquals(1, axe.m_41783_().m_128451_("Mode"));
        assertEquals("Mode: single block", Host.serverPlayer.lastActionBar.getString());
        sneak(false);
        // Without sneaking the scroll is not cancelled and the lumber mode stays at 1.
        assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0)));
        assertEquals(1, axe.m_41783_().m_128451_("Mode"));
    }

    static LevelRenderer highlight(BlockPos target, Direction side) {
        face(target, side);
        LevelRenderer renderer = Minecraft.m_91087_().f_91060_;
        // The outline and overlay lists are static and keep entries between posts, so they are
        // emptied before each one.
        LevelRenderer.outlines.clear();
        BlockRenderDispatcher.overlays.clear();
        RenderHighlightEvent.Block event = new RenderHighlightEvent.Block(renderer, Minecraft.m_91087_().f_91063_.m_109153_(),
                new BlockHitResult(new Vec3(0, 0, 0), side, target, false), new PoseStack());
        MinecraftForge.EVENT_BUS.post(event);
        return renderer;
    }

    @Test
    void highlightOutlinesEveryBlockThatWillBreak() {
        wall("stone");
        withMode(hold(initItems.HAMMER_IRON.get()), 1);
        // Breaking progress registered on CENTRE makes the renderer draw crack overlays on the
        // other eight blocks of the 3x3 but not CENTRE. The finally block removes the entry so no
        // other test sees it.
        BlockDestructionProgress progress = new BlockDestructionProgress(1, CENTRE);
        progress.setProgress(4);
        Minecraft.m_91087_().f_91060_.f_109408_.put(1, progress);
        try {
            highlight(CENTRE, Direction.NORTH);
        } finally {
            Minecraft.m_91087_().f_91060_.f_109408_.clear();
        }
        assertEquals(9, LevelRenderer.outlines.size());
        assertTrue(LevelRenderer.outlines.stream().allMatch(o -> o.r() == 0f && o.g() == 1f && o.b() == 0f));
        assertEquals(8, BlockRenderDispatcher.overlays.size());
        assertFalse(BlockRenderDispatcher.overlays.contains(CENTRE));
    }

    @Test
    void tooltipsShowEnergyAreaAndLumberMode() {
        ItemStack hammer = withMode(new ItemStack(initItems.HAMMER_IRON.get()), 1);
        hammer.m_41663_(initEnchantments.DIGGERS_AOE.get(), 1);
        // Mode 1 shows as 3x3; with DIGGERS_AOE at level 1 the widest reachable area is 5x5.
        assertEquals(List.of("Area: 3x3", "Largest area: 5x5"), tooltip(hammer));
        assertEquals("Energy: 0 FE", tooltip(new ItemStack(initItems.HAMMER_ENERGY.get())).get(0));
        // A lumber axe with no Mode tag reads as mode 0, which fells the tree.
        assertEquals(List.of("Mode: fell the tree"), tooltip(new ItemStack(initItems.LUMBER_IRON.get())));
    }

    @Test
    void enchantmentsChangeTheDrops() {
        Item pickaxe = Items.byId("iron_pickaxe");
        fill("coal_ore", 0, 1, 5, 0, 1, 5);
        // DIGGERS_MAGNET puts the coal straight into the inventory and gives the ore's experience
        // to the player, so nothing lands on the ground.
        enchanted(initItems.HAMMER_IRON.get(), initEnchantments.DIGGERS_MAGNET.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of(), drops());
        assertEquals(1, inInventory("coal"));
        assertEquals(1, Host.serverPlayer.totalExperience);

        fill("stone", 0, 1, 5, 0, 1, 5);
        // DIGGERS_VOID removes the stone's drop altogether.
        enchanted(initItems.HAMMER_IRON.get(), initEnchantments.DIGGERS_VOID.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of(), drops());

        fill("iron_ore", 0, 1, 5, 0, 1, 5);
        // DIGGERS_MELTER smelts the iron ore's drop into one ingot. drops() keeps counting across
        // breaks in the same world, so the clay check still sees that ingot.
        enchanted(pickaxe, initEnchantments.DIGGERS_MELTER.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of("iron_ingot", 1), drops());
        fill("clay", 0, 1, 5, 0, 1, 5);
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of("iron_ingot", 1, "brick", 4), drops(), "each of the four clay balls is smelted");

        Host.newWorld();
        fill("oak_log", 0, 1, 5, 0, 1, 5);
        // Both lumber enchantments are used in one world: PLANKER turns the log into 4 planks and
        // STRIPPER drops a stripped log, so the map holds both.
        enchanted(initItems.LUMBER_IRON.get(), initEnchantments.LUMBERS_PLANKER.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        fill("oak_log", 0, 1, 5, 0, 1, 5);
        enchanted(initItems.LUMBER_IRON.get(), initEnchantments.LUMBERS_STRIPPER.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        assertEquals(Map.of("oak_planks", 4, "stripped_oak_log", 1), drops());

        Host.newWorld();
        // The chance is forced to 100 so the extra ore always shows up, and it is set back to 30
        // in finally. The block also drops its usual cobblestone, so exactly one other entry, an
        // id ending in _ore, should be left.
        TheHammerMod.CONFIGURATION.minersDelightChance.set(100);
        try {
            fill("stone", 0, 1, 5, 0, 1, 5);
            enchanted(pickaxe, initEnchantments.MINERS_DELIGHT.get());
            mine(new BlockPos(0, 1, 5), Direction.NORTH);
        } finally {
            TheHammerMod.CONFIGURATION.minersDelightChance.set(30);
        }
        Map<String, Integer> drops = drops();
        assertEquals(1, drops.remove("cobblestone"));
        assertEquals(1, drops.size());
        assertTrue(drops.keySet().iterator().next().endsWith("_ore"), drops.toString());
    }

    @Test
    void hammerRecipesLoadAndChangeTheHammersDrops() {
        // Starting from an empty registry, the integrated start leaves it empty until the client
        // sync adds the three recipes. The dedicated start adds them by itself.
        TheHammerMod.HAMMER_REGISTRY.clearRecipes();
        Host.startServer(false);
        assertTrue(TheHammerMod.HAMMER_REGISTRY.getRecipes().isEmpty(), "an integrated server leaves it to the client");
        Host.syncClientRecipes();
        assertEquals(3, TheHammerMod.HAMMER_REGISTRY.getRecipes().size());
        TheHammerMod.HAMMER_REGISTRY.clearRecipes();
        Host.startServer(true);
        assertEquals(3, TheHammerMod.HAMMER_REGISTRY.getRecipes().size());
        Host.newWorld();

        // Two cobblestone blocks: the hammer's break goes through the recipe and yields gravel,
        // while the pickaxe's break keeps the normal cobblestone drop.
        fill("cobblestone", 0, 1, 5, 1, 1, 5);
        hold(initItems.HAMMER_IRON.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        hold(Items.byId("iron_pickaxe"));
        mine(new BlockPos(1, 1, 5), Direction.NORTH);
        assertEquals(Map.of("gravel", 1, "cobblestone", 1), drops());
    }

    @Test
    void jeiShowsTheDropChanceOnOutputSlots() {
        Jei.load();
        List<Object> recipes = Jei.recipes.get(HAMMER);
        int gravel = 0;
        while (((recipeHammer) recipes.get(gravel)).getInput() != Items.byId("gravel")) gravel++;
        assertEquals(List.of(), Jei.slotTooltip(HAMMER, gravel, 0));
        List<String> lines = new ArrayList<>();
        for (int slot = 1; slot < Jei.slots(HAMMER, gravel).size(); slot++)
            Jei.slotTooltip(HAMMER, gravel, slot).forEach(c -> lines.add(c.getString()));
        assertEquals(List.of("Chance: 100%", "Chance: 25%"), lines);
    }

    @Test
    void copperToolsUseTheCopperTier() {
        // With mining level 1, the copper hammer drops raw iron from iron ore, while the gold ore
        // breaks with no drop.
        assertEquals(1, materialCopperTool.COPPER.m_6604_());
        assertTrue(materialCopperTool.COPPER.m_6282_().test(new ItemStack(Items.f_151052_)));
        fill("iron_ore", 0, 1, 5, 0, 1, 5);
        fill("gold_ore", 1, 1, 5, 1, 1, 5);
        hold(initItems.HAMMER_COPPER.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        mine(new BlockPos(1, 1, 5), Direction.NORTH);
        assertEquals(Map.of("raw_iron", 1), drops());
    }
}
