// Stand-in for Forge 43 (not the real class): side marker, ignored by the stand-in host.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn { Dist value(); }
