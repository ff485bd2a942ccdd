// Stand-in for GeckoLib's software.bernie.geckolib.core.object.PlayState (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
