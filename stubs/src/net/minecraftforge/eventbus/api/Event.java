// Stand-in for Forge 43 (not the real class): base event with cancelling.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean c) { canceled = c; }
}
