// Stand-in for Forge's net.minecraftforge.api.distmarker.OnlyIn (plain host for the mod; not Forge's code).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS) @Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface OnlyIn { Dist value(); }
