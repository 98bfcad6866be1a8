// Stand-in for Minecraft 1.19.2 (not the real class): tag key, resolved from class-path tag JSON
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
  private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

  public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> r, ResourceLocation l) { return new TagKey<>(r, l); }

  public Set<ResourceLocation> resolve() {
    Set<ResourceLocation> s = CACHE.get(this);
    if (s != null) return s;
    s = new LinkedHashSet<>();
    String p = "data/" + location.m_135827_() + "/tags/" + registry.location().m_135815_() + "s/" + location.m_135815_() + ".json";
    try {
      for (URL u : Collections.list(TagKey.class.getClassLoader().getResources(p)))
        try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
          // Ignores the replace flag and keeps every object entry, whereas the game honours
          // replace and drops optional entries that are missing.
          for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
            String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            if (v.startsWith("#")) s.addAll(new TagKey<>(registry, new ResourceLocation(v.substring(1))).resolve());
            else s.add(new ResourceLocation(v));
          }
        }
    } catch (IOException e) { throw new UncheckedIOException(e); }
    CACHE.put(this, s);
    return s;
  }
}
