/*
 * Chooses the durability segment's text from the readout setting, or a no-elytra placeholder when
 * the bar or any readout is enabled; null means the segment draws no text.
 */
package dev.welvotra.elytrahud.client.hud.layout;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.config.DurabilityReadout;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

@UtilityClass
public class HudDurabilityText {
	private static final float PERCENT_SCALE = 100.0F;

	/** Text for the durability segment, or null when no readable text or placeholder should render. */
	public static Component getDurabilityText(ElytraHudConfig config, ElytraHudData data) {
		if (!data.isElytraPresent()) {
			return HudDurabilityText.isPlaceholderShown(config) ? Component.translatable("elytrahud.hud.no_elytra") : null;
		}

		return switch (config.getDurabilityReadout()) {
			// Rounds the fraction to a whole percent, e.g. 197 of 432 gives 0.456, shown as 46%.
			case PERCENT -> Component.literal(Math.round(data.getDurabilityFraction() * HudDurabilityText.PERCENT_SCALE) + "%");
			// Shows raw points, so an undamageable glider reads 0/0.
			case VALUE -> Component.literal(data.getDurability() + "/" + data.getMaxDurability());
			case HIDDEN -> null;
		};
	}

	private static boolean isPlaceholderShown(ElytraHudConfig config) {
		return config.isShowDurabilityBar() || config.getDurabilityReadout() != DurabilityReadout.HIDDEN;
	}
}
