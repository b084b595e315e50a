// Stand-in for the Accessories mod's AccessoriesCapability: an entity's accessory slot, here one.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotEntryReference;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class AccessoriesCapability {
    private static final Map<LivingEntity, AccessoriesCapability> CAPABILITIES = new WeakHashMap<>();

    private ItemStack stack = ItemStack.EMPTY;

    /** Empty for an entity that has no accessory slots. */
    public static Optional<AccessoriesCapability> getOptionally(final LivingEntity entity) {
        return Optional.ofNullable(CAPABILITIES.get(entity));
    }

    /** For the host and tests: puts the stack into the entity's accessory slot. */
    public static void equip(final LivingEntity entity, final ItemStack stack) {
        CAPABILITIES.computeIfAbsent(entity, owner -> new AccessoriesCapability()).stack = stack;
    }

    /** The slot holding a stack that passes the test, or null. */
    public SlotEntryReference getFirstEquipped(final Predicate<ItemStack> predicate) {
        return predicate.test(stack) ? new SlotEntryReference(stack) : null;
    }
}
