package dev.welvotra.elytrahud.client.hud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Holds the {@link FallbackElytraProvider}s other mods register and queries them, in order, for an
 * elytra equipped outside the chest slot.
 *
 * <p>Registration is thread-safe. Each provider is invoked inside its own try-catch, so one throwing
 * provider neither crashes the caller nor prevents later providers from running.
 */
@UtilityClass
public class AccessoryElytraProviders {
	/**
	 * Copy-on-write lets registration from another thread happen while a lookup iterates, without
	 * a ConcurrentModificationException.
	 */
	private static final List<FallbackElytraProvider> PROVIDERS = new CopyOnWriteArrayList<>();

	/**
	 * Registers the given provider. Registered providers are queried in registration order.
	 * Ignores {@code null}.
	 */
	public static void addProvider(FallbackElytraProvider provider) {
		if (provider != null) AccessoryElytraProviders.PROVIDERS.add(provider);
	}

	/**
	 * Returns the first non-empty stack any registered provider reports for {@code entity},
	 * or {@link ItemStack#EMPTY} when none does. Providers that return {@code null} or an empty
	 * stack are skipped.
	 *
	 * <p>Failures in one provider are isolated: a throwing provider is caught and skipped.
	 */
	public static ItemStack findAccessoryElytra(LivingEntity entity) {
		// Order matters: the earliest registered provider with a non-empty result wins, and later
		// ones are not called.
		for (FallbackElytraProvider provider : AccessoryElytraProviders.PROVIDERS) {
			try {
				ItemStack stack = provider.findAccessoryElytra(entity);
				// A null or empty result falls through to the next provider instead of ending the
				// search.
				if (stack != null && !stack.isEmpty()) return stack;
			} catch (Throwable ignored) {
				// Optional third-party integrations must not break the HUD on incompatible/future versions.
			}
		}

		// Never null, so callers can test the result with isEmpty or GliderDetect directly.
		return ItemStack.EMPTY;
	}
}
