// Stand-in for Minecraft 1.19.2 (not the real class): translatable text, resolved through lang files
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
  private static Map<String, String> lang;
  private final String key;
  private final Object[] args;
  private ChatFormatting style;

  MutableComponent(String key, Object... args) { this.key = key; this.args = args; }
  /**
   * Keeps only the last formatting given, where the real method merges it into the existing style,
   * so bold after a colour drops the colour here.
   */
  public MutableComponent m_130940_(ChatFormatting f) { style = f; return this; }
  public ChatFormatting getStyleColor() { return style; }
  public String toString() { return getString(); }

  public String getString() {
    String t = lang().getOrDefault(key, key);
    try { return String.format(t, Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : o).toArray()); }
    catch (IllegalFormatException e) { return t; }
  }

  /**
   * Reads every en_us.json on the class path, whichever language is selected, unlike the real
   * client.
   */
  private static synchronized Map<String, String> lang() {
    if (lang != null) return lang;
    lang = new HashMap<>();
    try {
      ClassLoader cl = MutableComponent.class.getClassLoader();
      Set<String> ns = new TreeSet<>();
      for (URL u : Collections.list(cl.getResources("assets")))
        if (u.getProtocol().equals("jar")) ((JarURLConnection) u.openConnection()).getJarFile().stream().map(e -> e.getName().split("/"))
            .filter(p -> p.length == 4 && p[2].equals("lang")).forEach(p -> ns.add(p[1]));
        else ns.addAll(List.of(new File(u.toURI()).list()));
      for (String n : ns) for (URL u : Collections.list(cl.getResources("assets/" + n + "/lang/en_us.json")))
        try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
          JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
        }
    } catch (IOException | URISyntaxException e) { throw new RuntimeException(e); }
    return lang;
  }
}
