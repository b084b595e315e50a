package dev.welvotra.elytrahud.client.hud;

import dev.welvotra.elytrahud.math.NumberClamp;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.world.item.ItemStack;

/**
 * An immutable snapshot of the values the elytra HUD displays, gathered from the player.
 *
 * <p>{@link #NONE} represents no relevant player context.
 */
@Getter
@AllArgsConstructor
public final class ElytraHudData {
	/** A snapshot with no relevant values, used when there is no player. */
	public static final ElytraHudData NONE = new ElytraHudData(false, false, 0, 0, 0, 0, ItemStack.EMPTY);

	/** Whether a glider is equipped. */
	private final boolean elytraPresent;
	/** Whether the player is currently gliding. */
	private final boolean gliding;
	/** Remaining durability points of the equipped elytra. */
	private final int durability;
	/** Maximum durability of the equipped elytra (zero when the elytra is undamageable). */
	private final int maxDurability;
	/** Firework rockets across the main inventory and the offhand. */
	private final int rockets;
	/** Horizontal speed in blocks per second. */
	private final int speed;
	/** The stack that was checked for a glider; {@link ItemStack#EMPTY} in {@link #NONE}. */
	private final ItemStack elytra;

	/** Remaining durability as a 0–1 fraction. An undamageable elytra is treated as full. */
	public float getDurabilityFraction() {
		// Guards the division below: an undamageable elytra, or NONE, has zero maximum.
		if (this.maxDurability <= 0) return 1.0F;

		// Clamped because durability could exceed the maximum if built by another caller.
		return NumberClamp.clampToUnitRange((float) this.durability / this.maxDurability);
	}

	/** Whether the equipped elytra has a meaningful durability value (i.e. it is damageable). */
	public boolean hasDurability() {
		return this.maxDurability > 0;
	}

	/**
	 * Whether the equipped elytra's durability is at or below the given percentage. False when the
	 * elytra is undamageable, since there is no durability to be low on.
	 */
	public boolean isLowDurability(int percent) {
		// Example: 43 of 432 is 9.95 percent, so a 10 percent threshold counts as low.
		return this.hasDurability() && (this.getDurabilityFraction() * 100.0F) <= percent;
	}
}
