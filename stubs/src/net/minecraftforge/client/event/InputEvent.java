// Stand-in for Forge 43 client (not the real class): key and mouse-scroll input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {}

    public static class MouseScrollingEvent extends InputEvent {
        private final double delta;
        public MouseScrollingEvent(double delta) { this.delta = delta; }
        public double getScrollDelta() { return delta; }
    }
}
