/*
 * Implements the fallback elytra lookup over the Trinkets API. It takes the player's trinket
 * attachment and returns the first equipped stack that passes the glider check. It returns the
 * empty stack when there is no attachment or no match.
 */
package dev.welvotra.elytrahud.client.accessory;

import dev.welvotra.elytrahud.client.hud.FallbackElytraProvider;
import dev.welvotra.elytrahud.client.hud.GliderDetect;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class TrinketsElytraProvider implements FallbackElytraProvider {
    @Override
    public ItemStack findAccessoryElytra(final LivingEntity player) {
        TrinketAttachment trinkets = TrinketsApi.getAttachment(player);
        // A missing attachment yields EMPTY rather than null, the same result as finding no
        // glider.
        if (trinkets == null)
            return ItemStack.EMPTY;

        return trinkets.findFirst(GliderDetect::isGlider)
                .map(TrinketSlotAccess::get)
                .orElse(ItemStack.EMPTY);
    }
}
