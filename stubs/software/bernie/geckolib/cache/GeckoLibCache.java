// Stand-in for GeckoLib's software.bernie.geckolib.cache.GeckoLibCache (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.cache;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.GeoBone;

// Bones of geo files, and lengths (ticks) of the animations in every assets/<ns>/animations/ file on the classpath; read once.
public final class GeckoLibCache {
    private static final Map<ResourceLocation, List<GeoBone>> BONES = new HashMap<>();
    private static Map<String, Double> lengths;

    public static synchronized List<GeoBone> getBones(ResourceLocation geo) {
        return BONES.computeIfAbsent(geo, k -> {
            List<GeoBone> out = new ArrayList<>();
            try (var in = new InputStreamReader(GeckoLibCache.class.getClassLoader().getResourceAsStream("assets/" + k.getNamespace() + "/" + k.getPath()))) {
                // Only the bone names of the first geometry are read, as one flat list in file
                // order; GeckoLib bakes the full model, with cubes, pivots and parent-child bone
                // nesting.
                for (JsonElement b : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones"))
                    out.add(new GeoBone(b.getAsJsonObject().get("name").getAsString()));
            } catch (IOException e) { throw new UncheckedIOException(e); }
            return out;
        });
    }

    /** Length in ticks of the named animation ("animation_length" x 20), -1 if no file has it. */
    public static synchronized double getAnimationLength(String name) {
        if (lengths == null) {
            lengths = new HashMap<>();
            try (ScanResult scan = new ClassGraph().acceptPaths("assets").scan()) {
                for (Resource r : scan.getResourcesMatchingWildcard("assets/*/animations/*.json"))
                    JsonParser.parseString(r.getContentAsString()).getAsJsonObject().getAsJsonObject("animations").entrySet().forEach(e -> {
                        JsonElement len = e.getValue().getAsJsonObject().get("animation_length");
                        // An animation without animation_length gets 0 here, where GeckoLib works
                        // its length out from the keyframes.
                        lengths.putIfAbsent(e.getKey(), len == null ? 0 : len.getAsDouble() * 20);
                    });
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return lengths.getOrDefault(name, -1d);
    }
}
