// Stand-in for the Trinkets mod's TrinketsApi: finds an entity's trinket slots.
package eu.pb4.trinkets.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class TrinketsApi {
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    /** Null for an entity that has no trinket slots. */
    public static TrinketAttachment getAttachment(final LivingEntity entity) {
        return ATTACHMENTS.get(entity);
    }

    /** For the host and tests: puts the stack into the entity's trinket slot. */
    public static void equip(final LivingEntity entity, final ItemStack stack) {
        ATTACHMENTS.computeIfAbsent(entity, owner -> new TrinketAttachment()).stack = stack;
    }
}
