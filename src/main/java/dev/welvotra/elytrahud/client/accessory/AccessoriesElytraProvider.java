package dev.welvotra.elytrahud.client.accessory;

import dev.welvotra.elytrahud.client.hud.FallbackElytraProvider;
import dev.welvotra.elytrahud.client.hud.GliderDetect;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.slot.SlotEntryReference;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Fallback elytra lookup for the "Accessories" mod (wispforest). Reads the
 * Accessories capability of the entity and returns the first equipped item
 * that the glider detector accepts, or an empty stack if there is none.
 */
public final class AccessoriesElytraProvider implements FallbackElytraProvider {
    @Override
    public ItemStack findAccessoryElytra(LivingEntity player) {
        // An entity without the Accessories capability, or with no equipped item passing
        // GliderDetect.isGlider, yields ItemStack.EMPTY rather than null. Only the first match is
        // returned, so a second equipped glider is ignored.
        return AccessoriesCapability.getOptionally(player)
                .map(capability -> capability.getFirstEquipped(GliderDetect::isGlider))
                .map(SlotEntryReference::stack)
                .orElse(ItemStack.EMPTY);
    }
}
