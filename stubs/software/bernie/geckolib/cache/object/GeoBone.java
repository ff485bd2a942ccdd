// Stand-in for GeckoLib's software.bernie.geckolib.cache.object.GeoBone (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final String name;
    public GeoBone(String name) { this.name = name; }
    public String getName() { return name; }
}
