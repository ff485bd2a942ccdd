// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (plain host for the mod; not Forge's code).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** A plain map-backed registry: keys in registration order, values looked up both ways. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }

    @Override public ResourceLocation getRegistryName() { return name; }
    @Override public void register(String key, V value) { register(new ResourceLocation(key), value); }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        Objects.requireNonNull(key, "registry key");
        Objects.requireNonNull(value, () -> "null value for " + key + " in registry " + name);
        V old = byKey.get(key);
        if (old == value) return;
        if (old != null) throw new IllegalStateException("Duplicate registration of " + key + " in registry " + name);
        ResourceLocation oldKey = keyOf.get(value);
        if (oldKey != null) throw new IllegalStateException("The object " + value + " is already registered in " + name + " as " + oldKey);
        byKey.put(key, value);
        keyOf.put(value, key);
    }

    @Override public synchronized boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
    @Override public synchronized boolean containsValue(V value) { return keyOf.containsKey(value); }
    @Override public synchronized boolean isEmpty() { return byKey.isEmpty(); }
    @Override public synchronized V getValue(ResourceLocation key) { return byKey.get(key); }
    @Override public synchronized ResourceLocation getKey(V value) { return keyOf.get(value); }
    @Override public synchronized Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(byKey.keySet())); }
    @Override public synchronized Collection<V> getValues() { return Collections.unmodifiableList(new ArrayList<>(byKey.values())); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public String toString() { return "Registry[" + name + "]"; }
}
