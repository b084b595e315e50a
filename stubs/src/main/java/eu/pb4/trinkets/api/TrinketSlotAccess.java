// Stand-in for the Trinkets mod's TrinketSlotAccess: reads one trinket slot.
package eu.pb4.trinkets.api;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface TrinketSlotAccess {
    ItemStack get();
}
