// Stand-in for Minecraft's DataComponents: the one component the mod asks about.
package net.minecraft.core.component;

public final class DataComponents {
    /** Marks an item that lets its wearer glide. */
    public static final DataComponentType GLIDER = new DataComponentType();
}
