// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation (plain host for the mod; not Mojang's code).
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * Skips Minecraft's character validation.
     */
    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    @Override public String toString() { return getNamespace + ":" + getPath; }
}
