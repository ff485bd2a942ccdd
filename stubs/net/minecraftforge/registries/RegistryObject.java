// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (plain host for the mod; not Forge's code).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    /** The registered value; fails until the deferred register that owns it has run. */
    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null; }
    void set(T v) { value = v; }
    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}
