// Stand-in for Minecraft's Items: the two items the mod knows.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;

public final class Items {
    public static final Item ELYTRA = new Item(432, DataComponents.GLIDER);
    public static final Item FIREWORK_ROCKET = new Item(0);
}
