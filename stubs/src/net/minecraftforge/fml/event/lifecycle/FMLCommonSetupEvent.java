// Stand-in for Forge 43 (not the real class): common setup; enqueued work is run by the host after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();
    public void enqueueWork(Runnable r) { work.add(r); }
}
