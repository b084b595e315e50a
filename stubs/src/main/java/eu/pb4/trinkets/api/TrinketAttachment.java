// Stand-in for the Trinkets mod's TrinketAttachment: an entity's trinket slot, here one.
package eu.pb4.trinkets.api;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class TrinketAttachment {
    ItemStack stack = ItemStack.EMPTY;

    public Optional<TrinketSlotAccess> findFirst(final Predicate<ItemStack> predicate) {
        return predicate.test(stack) ? Optional.of(() -> stack) : Optional.empty();
    }
}
