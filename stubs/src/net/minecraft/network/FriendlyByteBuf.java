// Stand-in for Minecraft 1.19.2 (not the real class): packet buffer
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class FriendlyByteBuf {
  private final ByteBuf b;

  public FriendlyByteBuf(ByteBuf b) { this.b = b; }
  public boolean readBoolean() { return b.readBoolean(); }
  public FriendlyByteBuf writeBoolean(boolean v) { b.writeBoolean(v); return this; }
  public float readFloat() { return b.readFloat(); }
  public FriendlyByteBuf writeFloat(float v) { b.writeFloat(v); return this; }
  public FriendlyByteBuf m_130130_(int v) {
    for (; (v & -128) != 0; v >>>= 7) b.writeByte(v & 127 | 128);
    b.writeByte(v);
    return this;
  }
  public int m_130242_() {
    int v = 0, s = 0, x;
    do { x = b.readByte(); v |= (x & 127) << s; s += 7; } while ((x & 128) != 0);
    return v;
  }
  public FriendlyByteBuf m_130070_(String s) { byte[] d = s.getBytes(StandardCharsets.UTF_8); m_130130_(d.length); b.writeBytes(d); return this; }
  public String m_130277_() { byte[] d = new byte[m_130242_()]; b.readBytes(d); return new String(d, StandardCharsets.UTF_8); }
  public FriendlyByteBuf m_130085_(ResourceLocation r) { return m_130070_(r.toString()); }
  public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
  /**
   * Sends the item's name and a varint count but no NBT; Minecraft sends a numeric id, a byte
   * count and the tag.
   */
  public FriendlyByteBuf m_130055_(ItemStack s) {
    writeBoolean(!s.m_41619_());
    if (!s.m_41619_()) m_130085_(ForgeRegistries.ITEMS.getKey(s.m_41720_())).m_130130_(s.m_41613_());
    return this;
  }
  public ItemStack m_130267_() { return readBoolean() ? new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), m_130242_()) : ItemStack.f_41583_; }
}
