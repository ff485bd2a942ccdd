// Stand-in for GeckoLib's software.bernie.geckolib.cache.GeckoLibCache (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.cache;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.GeoBone;

/** Reads geo models (bones) and animation files (lengths) from assets/<ns>/<path> on the classpath, once per path. */
public final class GeckoLibCache {
    private static final Map<String, List<GeoBone>> BONES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Double>> ANIMATIONS = new ConcurrentHashMap<>();
    private static volatile Map<String, Double> allAnimations;

    private GeckoLibCache() {}

    public static String assetPath(ResourceLocation loc) { return "assets/" + loc.getNamespace() + "/" + loc.getPath(); }

    private static JsonObject read(String path) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = GeckoLibCache.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Bones of the geo file ("minecraft:geometry"[0].bones), in file order. Throws if the file is missing. */
    public static List<GeoBone> getBones(ResourceLocation geoFile) {
        return BONES.computeIfAbsent(assetPath(geoFile), path -> {
            JsonObject root = read(path);
            if (root == null || !root.has("minecraft:geometry")) throw new IllegalStateException("Unable to find geo model " + path);
            JsonArray bones = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            if (bones != null) for (JsonElement b : bones) byName.put(b.getAsJsonObject().get("name").getAsString(), b.getAsJsonObject());
            Map<String, GeoBone> made = new HashMap<>();
            List<GeoBone> out = new ArrayList<>();
            for (String n : byName.keySet()) out.add(bone(n, byName, made));
            return Collections.unmodifiableList(out);
        });
    }

    private static GeoBone bone(String name, Map<String, JsonObject> byName, Map<String, GeoBone> made) {
        GeoBone b = made.get(name);
        if (b != null) return b;
        JsonObject o = byName.get(name);
        String parent = o != null && o.has("parent") ? o.get("parent").getAsString() : null;
        b = new GeoBone(parent != null && byName.containsKey(parent) && !parent.equals(name) ? bone(parent, byName, made) : null, name);
        made.put(name, b);
        return b;
    }

    public static List<String> getBoneNames(ResourceLocation geoFile) { return getBones(geoFile).stream().map(GeoBone::getName).toList(); }

    /** Animation name -> length in ticks ("animation_length" seconds x 20, else the last keyframe time); empty if the file is missing. */
    public static Map<String, Double> getAnimationLengths(ResourceLocation animFile) {
        return ANIMATIONS.computeIfAbsent(assetPath(animFile), path -> lengths(read(path)));
    }

    private static Map<String, Double> lengths(JsonObject root) {
        Map<String, Double> out = new LinkedHashMap<>();
        if (root == null || !root.has("animations")) return out;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("animations").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            double seconds = a.has("animation_length") ? a.get("animation_length").getAsDouble() : lastKeyframe(a);
            out.put(e.getKey(), seconds * 20);
        }
        return out;
    }

    private static double lastKeyframe(JsonElement el) {
        double max = 0;
        if (!el.isJsonObject()) return max;
        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
            try { max = Math.max(max, Double.parseDouble(e.getKey())); } catch (NumberFormatException ignored) {}
            max = Math.max(max, lastKeyframe(e.getValue()));
        }
        return max;
    }

    /** Length in ticks of the named animation in that file, or -1 if unknown. */
    public static double getAnimationLengthTicks(ResourceLocation animFile, String name) {
        Double d = getAnimationLengths(animFile).get(name);
        return d == null ? -1 : d;
    }

    /** Length in ticks of the named animation in any assets/<ns>/animations/*.json on the classpath, or -1 if unknown. */
    public static double findAnimationLengthTicks(String name) {
        Map<String, Double> all = allAnimations;
        if (all == null) {
            Map<String, Double> found = new HashMap<>();
            Pattern p = Pattern.compile("assets/[^/]+/animations/.+\\.json");
            try (ScanResult scan = new ClassGraph().acceptPaths("assets").scan()) {
                for (Resource r : scan.getResourcesMatchingPattern(p)) {
                    try { lengths(JsonParser.parseString(r.getContentAsString()).getAsJsonObject()).forEach(found::putIfAbsent); }
                    catch (IOException e) { throw new UncheckedIOException(e); }
                }
            }
            allAnimations = all = found;
        }
        Double d = all.get(name);
        return d == null ? -1 : d;
    }

    /** Forgets everything read (e.g. after resources change). */
    public static void clear() { BONES.clear(); ANIMATIONS.clear(); allAnimations = null; }
}
