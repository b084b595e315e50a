package dev.welvotra.elytrahud.client.hud;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Provides cached elytra and firework-rocket item stacks for drawing HUD icons.
 *
 * <p>The cached stacks are display-only — they never touch a real equipment slot.
 */
@UtilityClass
public class ElytraHudItemIcons {
	/**
	 * Shared mutable stacks, created lazily; every caller receives the same instance.
	 */
	ItemStack elytra;
	ItemStack rocket;

	/**
	 * A cached elytra stack whose damage is set to match the durability fraction of {@code data}.
	 */
	public static ItemStack getHudElytra(ElytraHudData data) {
		// The same stack is re-damaged on each call, so a returned reference changes when called
		// again with other data.
		if (ElytraHudItemIcons.elytra == null) ElytraHudItemIcons.elytra = new ItemStack(Items.ELYTRA);

		ElytraHudItemIcons.applyDurabilityFraction(ElytraHudItemIcons.elytra, data.getDurabilityFraction());
		return ElytraHudItemIcons.elytra;
	}

	/** A cached firework-rocket stack. Used only to draw the rocket icon. */
	public static ItemStack getHudRocket() {
		if (ElytraHudItemIcons.rocket == null) ElytraHudItemIcons.rocket = new ItemStack(Items.FIREWORK_ROCKET);

		return ElytraHudItemIcons.rocket;
	}

	/**
	 * Sets {@code stack}'s damage so that its remaining durability matches {@code fraction}; a
	 * fraction of 1 lands at zero damage. Undamageable stacks are left untouched.
	 */
	public static void applyDurabilityFraction(ItemStack stack, float fraction) {
		// Example: max damage 432 and fraction 0.25 sets damage to 324. Fraction 0 gives full
		// damage.
		if (stack.isDamageableItem()) stack.setDamageValue(Math.round(stack.getMaxDamage() * (1.0F - fraction)));
	}
}
