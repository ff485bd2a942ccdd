// Stand-in for GeckoLib's software.bernie.geckolib.cache.object.GeoBone (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.cache.object;

/** A named bone of a geo model, with its parent (null at the root). */
public class GeoBone {
    private final GeoBone parent;
    private final String name;

    public GeoBone(GeoBone parent, String name) { this.parent = parent; this.name = name; }

    public String getName() { return name; }
    public GeoBone getParent() { return parent; }
    @Override public String toString() { return "GeoBone[" + name + "]"; }
}
