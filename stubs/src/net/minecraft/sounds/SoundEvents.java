// Stand-in for Minecraft 1.19.2 (not the real class): the sounds the mod plays
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
  public static final SoundEvent f_11688_ = s("axe_strip"), f_144059_ = s("axe_scrape"), f_144060_ = s("axe_wax_off"), f_11955_ = s("hoe_till"),
      f_12406_ = s("shovel_flatten"), f_12018_ = s("item_break"), f_12019_ = s("item_pickup"), f_11871_ = s("experience_pickup"),
      f_11752_ = s("bonus_drop"), f_12490_ = s("mode_scroll");

  private static SoundEvent s(String n) { return new SoundEvent(new ResourceLocation(n)); }
}
