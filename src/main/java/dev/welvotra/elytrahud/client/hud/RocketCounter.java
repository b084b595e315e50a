package dev.welvotra.elytrahud.client.hud;

import lombok.experimental.UtilityClass;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Counts firework rockets available to the player: the main inventory slots plus the offhand.
 */
@UtilityClass
public class RocketCounter {
	/** Number of main-inventory slots counted (the hotbar plus the three rows of the inventory). */
	private static final int MAIN_INVENTORY_SLOTS = 36;

	/** Total number of firework rockets across the main inventory and the offhand. */
	public static int countAndGetRockets(LocalPlayer player) {
		// The offhand is counted separately because it lies outside the first 36 inventory slots.
		return RocketCounter.countAndGetInventoryRockets(player) + RocketCounter.countAndGetOffhandRockets(player);
	}

	/** Sums rockets across the player's main inventory slots, bounded to avoid container slots. */
	private static int countAndGetInventoryRockets(LocalPlayer player) {
		Inventory inventory = player.getInventory();
		// The minimum guards inventories smaller than 36 slots; slots past 36 (armour, offhand)
		// are never counted here.
		int slots = Math.min(MAIN_INVENTORY_SLOTS, inventory.getContainerSize());

		int rockets = 0;
		for (int slot = 0; slot < slots; slot++) rockets += RocketCounter.countAndGetRocketsInStack(inventory.getItem(slot));

		return rockets;
	}

	/** The rocket count of the single offhand stack. */
	private static int countAndGetOffhandRockets(LocalPlayer player) {
		return RocketCounter.countAndGetRocketsInStack(player.getItemBySlot(EquipmentSlot.OFFHAND));
	}

	/** The stack size when it is a firework rocket, otherwise zero. */
	private static int countAndGetRocketsInStack(ItemStack stack) {
		// Only plain firework rockets count; each stack adds its full size.
		return stack.isEmpty() || !stack.is(Items.FIREWORK_ROCKET) ? 0 : stack.getCount();
	}
}
