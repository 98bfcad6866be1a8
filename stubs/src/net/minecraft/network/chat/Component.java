// Stand-in for Minecraft 1.19.2 (not the real class): text component
package net.minecraft.network.chat;

public interface Component {
  String getString();
  static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
  static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
