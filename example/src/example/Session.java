/*
 * Runs the mod through one scripted session on the host. It loads the mod, starts a server and a
 * new world, builds a 5x5 stone wall, gives the player an iron hammer and changes the hammer's
 * mode with a sneaking scroll. It then breaks the wall's centre and prints the wall, the summed
 * drops and the hammer's damage. The steps must run in this order, because each one reads the
 * level, players and entities that Host holds from the steps before it.
 */
package example;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** Plays the host's part: loads the mod, then a survival player breaks a stone wall with a 3x3 hammer. */
public class Session {
    public static void main(String[] args) {
        Host.load(TheHammerMod.class);
        Host.startServer(false);
        Host.syncClientRecipes();
        Host.newWorld();

        Block stone = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone"));
        // The wall spans x -2..2 and y 1..5 in the plane z 5, so its centre is (0, 3, 5), the
        // block broken later.
        for (int x = -2; x <= 2; x++)
            for (int y = 1; y <= 5; y++)
                Host.serverLevel.m_7731_(new BlockPos(x, y, 5), stone.m_49966_(), 3);

        ItemStack hammer = new ItemStack(initItems.HAMMER_IRON.get());
        // The hammer goes in inventory slot 0, and the same stack object is read later for its
        // mode and damage.
        Host.serverPlayer.m_150109_().m_6836_(0, hammer);
        // The player stands at (0.5, 1.88, 2.5): eyes at y 3.5, looking south at the wall's centre.
        Host.serverPlayer.m_6034_(0.5, 1.88, 2.5);
        Host.localPlayer.m_6034_(0.5, 1.88, 2.5);
        // Sneaking is on only while the scroll event is posted, so the scroll counts as a
        // sneak-scroll and walking is not left in the sneaking state.
        Host.localPlayer.m_20260_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1.0));
        Host.localPlayer.m_20260_(false);
        System.out.println("Mode after a sneak-scroll: " + hammer.m_41783_().m_128451_("Mode")
                + " (" + Host.serverPlayer.lastActionBar.getString() + ")");

        BlockPos centre = new BlockPos(0, 3, 5);
        Host.serverPlayer.f_8941_.m_9280_(centre);

        StringBuilder wall = new StringBuilder();
        // Rows print from y 5 down to y 1, each row from x -2 to 2, so the text stands upright
        // like the wall.
        for (int y = 5; y >= 1; y--) {
            wall.append("  ");
            for (int x = -2; x <= 2; x++) wall.append(Host.serverLevel.m_46859_(new BlockPos(x, y, 5)) ? '.' : '#');
            wall.append('\n');
        }
        System.out.print("Wall after breaking its centre (# stone, . broken):\n" + wall);
        // Keys sort by their string form and counts of the same item are summed, so several item
        // entities of one item print as one line in a stable order.
        Map<ResourceLocation, Integer> drops = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        for (Entity e : Host.serverLevel.entities)
            if (e instanceof ItemEntity drop) drops.merge(ForgeRegistries.ITEMS.getKey(drop.m_32055_().m_41720_()), drop.m_32055_().m_41613_(), Integer::sum);
        drops.forEach((id, n) -> System.out.println("Dropped: " + n + " x " + id));
        System.out.println("Hammer damage: " + hammer.m_41773_() + " of " + hammer.m_41776_());
    }
}
