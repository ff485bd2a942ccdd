// Stand-in for GeckoLib's software.bernie.geckolib.GeckoLib (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib;

public class GeckoLib {
    public static final String MOD_ID = "geckolib";
    public static volatile boolean hasInitialized;

    public static synchronized void initialize() { hasInitialized = true; }
}
