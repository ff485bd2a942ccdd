// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment (plain host for the mod; not Forge's code).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * CLIENT until ModLoader.boot sets it; Forge sets it at launch.
 */
public class FMLEnvironment { public static Dist dist = Dist.CLIENT; }
