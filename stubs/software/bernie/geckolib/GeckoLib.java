// Stand-in for GeckoLib's software.bernie.geckolib.GeckoLib (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib;

public class GeckoLib {
    public static void initialize() {}
}
