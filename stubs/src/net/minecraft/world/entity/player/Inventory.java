// Stand-in for Minecraft 1.19.2 (not the real class): player inventory
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
  public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
  public int f_35977_;

  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
  public void m_6836_(int i, ItemStack s) { f_35974_.set(i, s); }

  /**
   * Fills matching stacks in slot order, then an empty slot, without the real preference for the
   * selected slot.
   */
  public boolean m_36054_(ItemStack s) {
    int n = s.m_41613_();
    for (int pass = 0; pass < 2; pass++)
      for (int i = 0; i < 36 && !s.m_41619_(); i++) {
        ItemStack t = f_35974_.get(i);
        if (pass == 1 && t.m_41619_()) { f_35974_.set(i, s.m_41777_()); s.m_41764_(0); }
        else if (pass == 0 && !t.m_41619_() && t.m_41720_() == s.m_41720_() && Objects.equals(t.m_41783_(), s.m_41783_())) {
          int k = Math.min(s.m_41613_(), t.m_41741_() - t.m_41613_());
          t.m_41764_(t.m_41613_() + k);
          s.m_41774_(k);
        }
      }
    return s.m_41613_() < n;
  }
}
