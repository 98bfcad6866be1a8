// Stand-in for Minecraft 1.19.2 (not the real class): result of a use
package net.minecraft.world;

public enum InteractionResult {
  SUCCESS, CONSUME, PASS;

  public static InteractionResult m_19078_(boolean client) { return client ? SUCCESS : CONSUME; }
}
