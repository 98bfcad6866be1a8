// Stand-in for Minecraft 1.19.2 (not the real class): ray cast segment
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class ClipContext {
  final Vec3 from, to;

  public ClipContext(Vec3 from, Vec3 to, Block b, Fluid f, Entity e) { this.from = from; this.to = to; }

  public enum Block { OUTLINE }
  public enum Fluid { NONE }
}
