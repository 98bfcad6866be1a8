/*
 * Checks the rules the area tools follow by driving them in Host's world and comparing the outcome
 * with fixed expectations. Each test places blocks, holds a tool, then mines, highlights or
 * scrolls, and reads back blocks, stored energy, drops, recorded outlines or the stack's "Mode"
 * value. Several tests change shared state (cancelAt and the minersDelightChance and requiresSeeds
 * settings) and put it back in a finally block, so a failed assertion cannot leak the change into
 * later tests.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.items.aoeBase;
import standin.Host;

/** The rules the jobs rest on: area shapes, break rules, plant codes, costs, modes, colours, drop steps. */
class RulesTest extends HostTest {
    static final BlockPos CENTRE = JobsTest.CENTRE;
    /**
     * Position whose break event the listener cancels; while null nothing is cancelled, because
     * BlockPos.equals(null) is false.
     */
    static BlockPos cancelAt;

    @BeforeAll
    static void cancelBreaksAtCancelAt() {
        // Registered once for the whole class; it sets the flag on every break event, to true only
        // at cancelAt.
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, e -> e.setCanceled(e.getPos().equals(cancelAt)));
    }

    /**
     * Scans the 7×7×7 cube from -3 to 3 (343 cells). The shape test fills this cube with stone
     * first, so every air cell is a block the tool broke.
     */
    static Set<BlockPos> brokenInCube() {
        Set<BlockPos> air = new HashSet<>();
        for (int x = -3; x <= 3; x++) for (int y = -3; y <= 3; y++) for (int z = -3; z <= 3; z++)
            if (at(x, y, z).equals("air")) air.add(new BlockPos(x, y, z));
        return air;
    }

    /**
     * Both bounds are inclusive: box(-2, -1, -3, 2, 3, -3) holds 5×5×1 = 25 positions.
     */
    static Set<BlockPos> box(int x0, int y0, int z0, int x1, int y1, int z1) {
        Set<BlockPos> set = new HashSet<>();
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) set.add(new BlockPos(x, y, z));
        return set;
    }

    @Test
    void theSquareLiesOnTheHitFaceShiftedUpOnWalls() {
        JobsTest.withMode(hold(initItems.HAMMER_IRON.get()), 2);
        // On the north wall a hit at y 0 breaks y -1 to 3, so the 5×5 square sits one row higher
        // than centred; on the floor (UP) it is centred on the hit, x and z -2 to 2.
        Object[][] cases = {
                {new BlockPos(0, 0, -3), Direction.NORTH, box(-2, -1, -3, 2, 3, -3)},
                {new BlockPos(-3, 0, 0), Direction.WEST, box(-3, -1, -2, -3, 3, 2)},
                {new BlockPos(0, 3, 0), Direction.UP, box(-2, 3, -2, 2, 3, 2)}};
        for (Object[] c : cases) {
            // Refilled for each case, because the previous case's breaks leave air that
            // brokenInCube would count.
            fill("stone", -3, -3, -3, 3, 3, 3);
            mine((BlockPos) c[0], (Direction) c[1]);
            // The face is the assertion message, so a failure names the case.
            assertEquals(c[2], brokenInCube(), c[1].toString());
        }
    }

    @Test
    void neighboursMustBeAtMostThreeTimesHarderAndOfTheSameMaterial() {
        JobsTest.wall("stone");
        fill("end_stone", 1, 3, 5, 1, 3, 5);
        fill("obsidian", -1, 3, 5, -1, 3, 5);
        fill("dirt", 0, 4, 5, 0, 4, 5);
        JobsTest.withMode(hold(initItems.HAMMER_DIAMOND.get()), 1);
        // Around stone (hardness 1.5), end stone (3, exactly three times) breaks, obsidian (50) is
        // too hard, and dirt is refused as another material.
        mine(CENTRE, Direction.NORTH);
        assertEquals(List.of("air", "obsidian", "dirt"), List.of(at(1, 3, 5), at(-1, 3, 5), at(0, 4, 5)));
        // Seven of the nine cells are air: obsidian and dirt remain.
        assertEquals(7, count("air", -1, 2, 5, 1, 4, 5));
    }

    @Test
    void plantCodesSortPlantsByKindAndRipeness() {
        String[] ids = {"wheat", "wheat", "nether_wart", "nether_wart", "cocoa", "cocoa", "poppy", "grass", "sugar_cane",
                "weeping_vines_plant", "sweet_berry_bush", "melon_stem", "attached_melon_stem", "stone"};
        int[] ages = {7, 0, 3, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] codes = new int[ids.length];
        for (int i = 0; i < ids.length; i++) codes[i] = aoeBase.getGrassType(aged(ids[i], ages[i]));
        // Ripe crops give a positive code and unripe ones its negative (wheat 3/-3, nether wart
        // 7/-7, cocoa 8/-8); poppy and grass share 4, sugar cane and vines 5, the berry bush 6,
        // and stems and stone 0.
        assertArrayEquals(new int[]{3, -3, 7, -7, 8, -8, 4, 4, 5, 5, 6, 0, 0, 0}, codes);
    }

    @Test
    void energyCostsCeilOfHardnessPlusSilkAtLeastOneForShears() {
        JobsTest.wall("stone");
        ItemStack silky = JobsTest.withMode(enchanted(initItems.HAMMER_ENERGY.get(), Enchantments.f_44985_), 1);
        energy(silky).receiveEnergy(1000, false);
        mine(CENTRE, Direction.NORTH);
        // Nine stones at ceil(1.5) = 2 each, plus 10 per block for the enchantment: 1000 - 9 × 12
        // = 892.
        assertEquals(1000 - 9 * (2 + 10), energy(silky).getEnergyStored());

        JobsTest.wall("stone");
        ItemStack shortOfEnergy = JobsTest.withMode(hold(initItems.HAMMER_ENERGY.get()), 1);
        energy(shortOfEnergy).receiveEnergy(5, false);
        mine(CENTRE, Direction.NORTH);
        // Five energy pays for two stones at 2 each and leaves 1; the 5×5 count also proves
        // nothing else broke.
        assertEquals(2, count("air", -2, 1, 5, 2, 5, 5));
        assertEquals(1, energy(shortOfEnergy).getEnergyStored());

        for (String tool : new String[]{"hammer", "shears"}) {
            JobsTest.wall("poppy");
            ItemStack stack = JobsTest.withMode(hold((tool.equals("hammer") ? initItems.HAMMER_ENERGY : initItems.SHEARS_ENERGY).get()), 1);
            energy(stack).receiveEnergy(100, false);
            mine(CENTRE, Direction.NORTH);
            assertEquals(9, count("air", -1, 2, 5, 1, 4, 5));
            // A poppy has hardness 0, so the hammer pays nothing while the shears pay at least 1
            // per block: 100 - 9 = 91.
            assertEquals(tool.equals("hammer") ? 100 : 91, energy(stack).getEnergyStored(), tool);
        }

        Host.newWorld();
        Host.serverPlayer.setGameMode(GameType.CREATIVE);
        JobsTest.wall("stone");
        ItemStack empty = JobsTest.withMode(hold(initItems.HAMMER_ENERGY.get()), 1);
        // In creative mode the hammer, with no energy stored, still breaks all nine, spends
        // nothing and drops nothing.
        mine(CENTRE, Direction.NORTH);
        assertEquals(9, count("air", -1, 2, 5, 1, 4, 5));
        assertEquals(0, energy(empty).getEnergyStored());
        assertEquals(Map.of(), drops());
    }

    /**
     * Posts one scroll event of the given delta and returns the held stack's "Mode" value
     * afterwards, so each call shows the mode after one step.
     */
    static int scroll(ItemStack stack, double delta) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta));
        return stack.m_41783_().m_128451_("Mode");
    }

    @Test
    void modesWrapAroundInBothDirections() {
        sneak(true);
        ItemStack hammer = hold(initItems.HAMMER_IRON.get());
        // Both tools have two modes: from 0, scrolling down wraps to 1 and scrolling up from 1
        // wraps back to 0.
        assertEquals(List.of(1, 0, 1), List.of(scroll(hammer, -1), scroll(hammer, 1), scroll(hammer, 1)));
        ItemStack axe = hold(initItems.LUMBER_IRON.get());
        assertEquals(List.of(1, 0, 1), List.of(scroll(axe, -1), scroll(axe, 1), scroll(axe, -1)));
    }

    /**
     * The float colours are compared with a 1e-6 tolerance, so channels given as x / 255f match.
     */
    static void assertOutlines(int count, float r, float g, float b) {
        assertEquals(count, LevelRenderer.outlines.size());
        for (LevelRenderer.Outline o : LevelRenderer.outlines)
            assertArrayEquals(new float[]{r, g, b}, new float[]{o.r(), o.g(), o.b()}, 1e-6f);
    }

    @Test
    void highlightColoursTellPrimarySecondaryAndUnbreakable() {
        JobsTest.wall("stone");
        fill("bedrock", 0, 3, 5, 0, 3, 5);
        JobsTest.withMode(hold(initItems.HAMMER_IRON.get()), 1);
        JobsTest.highlight(CENTRE, Direction.NORTH);
        assertOutlines(1, 0x99 / 255f, 0x05 / 255f, 0x01 / 255f);

        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
        sneak(true);
        JobsTest.highlight(new BlockPos(1, 3, 5), Direction.NORTH);
        assertOutlines(1, 0f, 1f, 0f);
        sneak(false);

        fill("grass_block", 0, 0, 0, 0, 0, 0);
        ItemStack worn = hold(initItems.EXCAVATOR_IRON.get());
        worn.m_41721_(worn.m_41776_());
        JobsTest.highlight(new BlockPos(0, 0, 0), Direction.UP);
        assertOutlines(1, 1f, 0x8B / 255f, 0x3D / 255f);
    }

    @Test
    void dropStepsRunVoidFirstPlankerBeforeStripperAndNoBonusForHammers() {
        fill("stone", 0, 1, 5, 0, 1, 5);
        enchanted(initItems.HAMMER_IRON.get(), initEnchantments.DIGGERS_VOID.get(), initEnchantments.DIGGERS_MAGNET.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        // With both enchantments the void step runs first, so nothing reaches the inventory or the
        // ground.
        assertEquals(0, inInventory("cobblestone"));
        assertEquals(Map.of(), drops());

        fill("oak_log", 0, 1, 5, 0, 1, 5);
        enchanted(initItems.LUMBER_IRON.get(), initEnchantments.LUMBERS_STRIPPER.get(), initEnchantments.LUMBERS_PLANKER.get());
        mine(new BlockPos(0, 1, 5), Direction.NORTH);
        // Four oak planks rather than a stripped log show that the planker ran before the
        // stripper.
        assertEquals(Map.of("oak_planks", 4), drops());

        Host.newWorld();
        // A chance of 100 makes the bonus certain; the finally block sets 30 back.
        TheHammerMod.CONFIGURATION.minersDelightChance.set(100);
        try {
            JobsTest.wall("stone");
            JobsTest.withMode(enchanted(initItems.HAMMER_IRON.get(), initEnchantments.MINERS_DELIGHT.get()), 1);
            mine(CENTRE, Direction.NORTH);
        } finally {
            TheHammerMod.CONFIGURATION.minersDelightChance.set(30);
        }
        Map<String, Integer> drops = drops();
        assertEquals(9, drops.remove("cobblestone"));
        // After the nine cobblestone exactly one bonus item remains, one for the whole break
        // rather than one per block.
        assertEquals(1, drops.values().stream().mapToInt(Integer::intValue).sum(), "one bonus for the whole break: " + drops);
    }

    @Test
    void aCancelledBreakEventKeepsItsBlock() {
        JobsTest.wall("stone");
        JobsTest.withMode(hold(initItems.HAMMER_IRON.get()), 1);
        try {
            cancelAt = new BlockPos(1, 3, 5);
            mine(CENTRE, Direction.NORTH);
            // Only the cancelled neighbour at (1, 3, 5) survives: eight of nine break.
            assertEquals(8, count("air", -1, 2, 5, 1, 4, 5));
            assertEquals("stone", at(1, 3, 5));
            JobsTest.wall("stone");
            cancelAt = new BlockPos(0, 2, 5);
            // Cancelling the mined block itself makes mine return false and leaves all 25 cells of
            // the 5×5 area stone.
            assertFalse(mine(cancelAt, Direction.NORTH));
            assertEquals(25, count("stone", -2, 1, 5, 2, 5, 5));
        } finally {
            cancelAt = null;
        }
    }

    @Test
    void sneakingBreaksOneBlockAndABrokenToolStops() {
        JobsTest.wall("stone");
        ItemStack hammer = JobsTest.withMode(hold(initItems.HAMMER_STONE.get()), 1);
        sneak(true);
        mine(CENTRE, Direction.NORTH);
        // Sneaking limits the break to the hit block.
        assertEquals(1, count("air", -2, 1, 5, 2, 5, 5));
        sneak(false);

        JobsTest.wall("stone");
        hammer.m_41721_(hammer.m_41776_() - 2);
        mine(CENTRE, Direction.NORTH);
        // Only two of the nine break before the stack ends up empty, so the rest of the area
        // stays.
        assertEquals(2, count("air", -2, 1, 5, 2, 5, 5));
        assertTrue(hammer.m_41619_());
    }

    @Test
    void withoutRequiredSeedsTheSickleReplantsOnlyWithASeed() {
        for (boolean requiresSeeds : new boolean[]{true, false}) {
            TheHammerMod.CONFIGURATION.requiresSeeds.set(requiresSeeds);
            try {
                Host.serverLevel.m_7731_(new BlockPos(0, 1, 0), aged("wheat", 7), 3);
                enchanted(initItems.SICKLE_IRON.get(), initEnchantments.DIGGERS_VOID.get());
                mine(new BlockPos(0, 1, 0), Direction.UP);
                // The void enchantment leaves no dropped seed, so with requiresSeeds on the crop
                // is gone; with it off the wheat is replanted.
                assertEquals(requiresSeeds ? "air" : "wheat", at(0, 1, 0));
            } finally {
                TheHammerMod.CONFIGURATION.requiresSeeds.set(true);
            }
        }
    }
}
