// Stand-in for Forge 43 (not the real class): a capability token.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public Capability(String name) {}
}
