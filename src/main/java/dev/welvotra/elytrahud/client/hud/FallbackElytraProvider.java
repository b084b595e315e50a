package dev.welvotra.elytrahud.client.hud;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Allows other mods to expose a glider that the HUD should treat as the player's equipped elytra
 * while accessory-slot detection is enabled.
 *
 * <p>Providers are queried through {@link AccessoryElytraProviders}. Return {@code null} or an empty
 * stack if the player has no equipped glider.
 */
@FunctionalInterface
public interface FallbackElytraProvider {
	/** Returns the player's equipped glider {@link ItemStack}, or {@code null}/empty when there is none. */
	ItemStack findAccessoryElytra(LivingEntity entity);
}
