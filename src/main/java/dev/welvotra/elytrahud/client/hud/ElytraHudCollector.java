package dev.welvotra.elytrahud.client.hud;

import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Gathers the values shown in the HUD from the local player.
 *
 * <p>A {@code null} minecraft or player yields {@link ElytraHudData#NONE}.
 */
@UtilityClass
public class ElytraHudCollector {
	/**
	 * Delta movement is per tick; multiplying by this turns it into blocks per second.
	 */
	private static final double TICKS_PER_SECOND = 20.0;

	/**
	 * Collects an {@link ElytraHudData} for the player, or {@link ElytraHudData#NONE} when no
	 * player exists.
	 */
	public static ElytraHudData createAndGetData(Minecraft minecraft, ElytraHudConfig config) {
		if (minecraft == null) return ElytraHudData.NONE;

		LocalPlayer player = minecraft.player;
		if (player == null) return ElytraHudData.NONE;

		ItemStack elytra = ElytraHudCollector.findAndGetGliderOrChestItem(player, config);
		// The stack may be a non-glider chest item, so presence is checked again rather than
		// assumed.
		boolean elytraPresent = GliderDetect.isGlider(elytra);

		int maxDurability = 0;
		int durability = 0;
		if (elytraPresent && elytra.isDamageableItem()) {
			maxDurability = elytra.getMaxDamage();
			// Clamped at zero so damage above the maximum never yields negative durability.
			durability = Math.max(0, maxDurability - elytra.getDamageValue());
		}

		return new ElytraHudData(
				elytraPresent,
				player.isFallFlying(),
				durability,
				maxDurability,
				RocketCounter.countAndGetRockets(player),
				ElytraHudCollector.getSpeedInBlocksPerSecond(player),
				elytra
		);
	}

	/**
	 * Returns the chest-slot item when it is a glider. Otherwise, if {@code detectAccessorySlotElytra}
	 * is enabled, returns the glider reported by the {@link AccessoryElytraProviders}; falls back to
	 * the chest-slot item in every other case.
	 */
	private static ItemStack findAndGetGliderOrChestItem(LocalPlayer player, ElytraHudConfig config) {
		ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
		// A chest glider always wins; a null config behaves as if accessory detection is off.
		if (GliderDetect.isGlider(chest) || config == null || !config.isDetectAccessorySlotElytra()) return chest;

		ItemStack accessory = AccessoryElytraProviders.findAccessoryElytra(player);
		// A provider result without the glider component is ignored in favour of the chest item.
		return GliderDetect.isGlider(accessory) ? accessory : chest;
	}

	/** Current horizontal speed in blocks per second, rounded to the nearest whole block. */
	private static int getSpeedInBlocksPerSecond(LocalPlayer player) {
		Vec3 motion = player.getDeltaMovement();
		// Example: 2.1 blocks per tick horizontally gives 42 blocks per second.
		return (int) Math.round(motion.horizontalDistance() * ElytraHudCollector.TICKS_PER_SECOND);
	}
}
