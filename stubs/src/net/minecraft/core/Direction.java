// Stand-in for Minecraft 1.19.2 (not the real class): the six faces
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
  private final int x, y, z;

  Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

  public static Direction nearest(double x, double y, double z) {
    Direction best = NORTH;
    double m = Double.NEGATIVE_INFINITY;
    // A zero vector gives DOWN here, whereas Minecraft's getNearest gives NORTH.
    for (Direction d : values()) if (d.x * x + d.y * y + d.z * z > m) { m = d.x * x + d.y * y + d.z * z; best = d; }
    return best;
  }

  public static Direction fromYRot(double yaw) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yaw / 90 + 0.5), 4)]; }
}
