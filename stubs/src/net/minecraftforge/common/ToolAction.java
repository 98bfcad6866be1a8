// Stand-in for Forge 43 (not the real class): a named tool action, one instance per name.
package net.minecraftforge.common;

import java.util.*;

public final class ToolAction {
    private static final Map<String, ToolAction> ALL = new HashMap<>();
    private final String name;
    private ToolAction(String name) { this.name = name; }
    public static ToolAction get(String name) { return ALL.computeIfAbsent(name, ToolAction::new); }
    public String name() { return name; }
}
