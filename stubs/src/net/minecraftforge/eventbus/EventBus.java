// Stand-in for Forge 43 (not the real class): the bus; a listener added without its type is tried at post time.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record L(Class<?> type, Consumer<Event> c) {}
    private final List<L> listeners = new ArrayList<>();

    /**
     * Passing a Class does not register its static handlers, and handler signatures go unchecked,
     * unlike Forge.
     */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new L(m.getParameterTypes()[0], e -> {
                try { m.invoke(target, e); }
                catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
                catch (IllegalAccessException x) { throw new RuntimeException(x); }
            }));
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(new L(null, (Consumer<Event>) listener)); }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { listeners.add(new L(type, (Consumer<Event>) listener)); }

    /**
     * Ignores priority and receiveCanceled, so listeners run in the order they were added until
     * one cancels.
     */
    public boolean post(Event event) {
        for (L l : List.copyOf(listeners)) {
            if (event.isCanceled()) break;
            if (l.type != null) { if (l.type.isInstance(event)) l.c.accept(event); continue; }
            try { l.c.accept(event); }
            catch (ClassCastException x) { // thrown by the lambda's own cast (hidden frame) -> not this listener's type
                String top = x.getStackTrace()[0].getClassName();
                if (!top.equals(EventBus.class.getName()) && !top.contains("$$Lambda")) throw x;
            }
        }
        return event.isCanceled();
    }
}
