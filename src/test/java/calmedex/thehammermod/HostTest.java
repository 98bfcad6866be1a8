/*
 * Shared setup and helpers for the mod's tests, built on the static state of Host. The helpers
 * build and inspect blocks in Host.serverLevel and put tools into inventory slot 0. They aim the
 * server and local player at a block face and run the server's block-destroy path. They then tally
 * what landed as item entities or in the inventory, keyed by each item id's path.
 */
package calmedex.thehammermod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Host;

/** Plays the host for the tests: the mod is loaded once, each test gets a new world and player. */
abstract class HostTest {
    @BeforeAll
    static void loadMod() {
        Host.load(TheHammerMod.class);
        // The server is started only when no earlier test class has started one, and the recipe
        // sync runs only after that fresh start.
        if (Host.server == null) {
            Host.startServer(true);
            Host.syncClientRecipes();
        }
    }

    @BeforeEach
    void newWorld() {
        Host.newWorld();
    }

    static BlockState state(String id) {
        return Blocks.byId(id).m_49966_();
    }

    /**
     * Every integer property of the default state gets the age. Wheat's only one is its growth
     * stage, so aged("wheat", 7) gives a ripe crop.
     */
    static BlockState aged(String id, int age) {
        BlockState s = state(id);
        for (Property<?> p : s.m_61148_().keySet())
            if (p instanceof IntegerProperty a) s = s.m_61124_(a, age);
        return s;
    }

    static int age(BlockPos pos) {
        BlockState s = Host.serverLevel.m_8055_(pos);
        // Gives the first integer property's value, or -1 for a block with none, such as air or a
        // poppy.
        return s.m_61148_().entrySet().stream().filter(e -> e.getKey() instanceof IntegerProperty).mapToInt(e -> (Integer) e.getValue()).findFirst().orElse(-1);
    }

    /**
     * All three bounds are inclusive, so fill(id, -2, 1, 5, 2, 5, 5) sets a 5 by 5 wall of 25
     * blocks at z = 5.
     */
    static void fill(String id, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            Host.serverLevel.m_7731_(new BlockPos(x, y, z), state(id), 3);
    }

    static String at(int x, int y, int z) {
        // The result is compared against bare names like "stone" or "air", with no namespace.
        return ForgeRegistries.BLOCKS.getKey(Host.serverLevel.m_8055_(new BlockPos(x, y, z)).m_60734_()).m_135815_();
    }

    static int count(String id, int x0, int y0, int z0, int x1, int y1, int z1) {
        int n = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (at(x, y, z).equals(id)) n++;
        return n;
    }

    static ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        // Slot 0 is overwritten each time, and the tests treat it as the held tool.
        Host.serverPlayer.m_150109_().m_6836_(0, stack);
        return stack;
    }

    static ItemStack enchanted(Item item, Enchantment... enchantments) {
        ItemStack stack = hold(item);
        // Each enchantment is added at level 1.
        for (Enchantment e : enchantments) stack.m_41663_(e, 1);
        return stack;
    }

    static IEnergyStorage energy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
    }

    /** Stands both copies of the player 2.5 blocks out from the given face of pos, looking at it. */
    static void face(BlockPos pos, Direction side) {
        // Starts from the block's centre, so the offsets below put the eyes 2.5 blocks out on the
        // axis of that face.
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_() + 0.5, z = pos.m_123343_() + 0.5;
        float yaw = 0, pitch = 0;
        switch (side) {
            // From the north side, yaw 0 looks toward +z, back at the block; the other sides turn
            // to face it the same way, and pitch 90 looks down from above.
            case NORTH -> z -= 2.5;
            case SOUTH -> { z += 2.5; yaw = 180; }
            case WEST -> { x -= 2.5; yaw = -90; }
            case EAST -> { x += 2.5; yaw = 90; }
            case UP -> { y += 2.5; pitch = 90; }
            case DOWN -> { y -= 2.5; pitch = -90; }
        }
        for (Player p : new Player[]{Host.serverPlayer, Host.localPlayer}) {
            // 1.62 is the standing eye height, so the feet go below the aim point and the eyes
            // land exactly on it; both players move so the client and server see the same aim.
            p.m_6034_(x, y - 1.62, z);
            p.m_146922_(yaw);
            p.m_146926_(pitch);
        }
    }

    /** The server's destroy path, as the game runs it when the player finishes mining pos. */
    static boolean mine(BlockPos pos, Direction side) {
        face(pos, side);
        // Returns what the server's game-mode handler reports for destroying pos, after the aim is
        // set so face-dependent area tools pick the right plane.
        return Host.serverPlayer.f_8941_.m_9280_(pos);
    }

    static void sneak(boolean on) {
        Host.serverPlayer.m_20260_(on);
        Host.localPlayer.m_20260_(on);
    }

    /** Item ids and counts of the non-empty stacks dropped into the server level. */
    static Map<String, Integer> drops() {
        Map<String, Integer> drops = new HashMap<>();
        for (Entity e : Host.serverLevel.entities)
            if (e instanceof ItemEntity i && !i.m_32055_().m_41619_())
                drops.merge(ForgeRegistries.ITEMS.getKey(i.m_32055_().m_41720_()).m_135815_(), i.m_32055_().m_41613_(), Integer::sum);
        return drops;
    }

    static int inInventory(String id) {
        // Adds up the counts of every non-empty inventory stack whose item path matches id.
        return Host.serverPlayer.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_() && ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_().equals(id)).mapToInt(ItemStack::m_41613_).sum();
    }
}
