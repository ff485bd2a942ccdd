// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (plain host for the mod; not Forge's code).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    T value;
    RegistryObject(ResourceLocation id) { this.id = id; }
    /** Fails until the deferred register that owns it has run. */
    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
