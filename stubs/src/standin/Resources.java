// Stand-in host: lists and reads class-path resources (folders and jars).
package standin;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class Resources {
    private static final ClassLoader CL = Resources.class.getClassLoader();

    public static List<String> list(String folder) {
        Set<String> out = new TreeSet<>();
        try {
            for (URL u : Collections.list(CL.getResources(folder))) {
                if (u.openConnection() instanceof JarURLConnection c) {
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(folder + "/") && !n.endsWith("/")).forEach(out::add);
                    }
                } else {
                    Path root = Path.of(u.toURI());
                    try (Stream<Path> s = Files.walk(root)) {
                        s.filter(Files::isRegularFile).forEach(p -> out.add(folder + "/" + root.relativize(p).toString().replace(File.separatorChar, '/')));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return List.copyOf(out);
    }

    public static List<JsonObject> jsonAll(String resource) {
        List<JsonObject> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(CL.getResources(resource)))
                try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) { out.add(JsonParser.parseReader(r).getAsJsonObject()); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out;
    }

    /**
     * Takes the first match on the class path, where Minecraft uses the highest-priority pack's
     * copy, and no match throws.
     */
    public static JsonObject json(String resource) { return jsonAll(resource).get(0); }
}
