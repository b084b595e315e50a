package dev.welvotra.elytrahud.client.hud;

import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.experimental.UtilityClass;

/**
 * Decides whether the elytra HUD panel should be drawn.
 *
 * <p>The configured visibility picks which part of the frame data to check.
 */
@UtilityClass
public class HudVisibilityRule {
	/** Whether the HUD panel should be drawn given the config and the current frame data. */
	public static boolean isHudVisible(ElytraHudConfig config, ElytraHudData data) {
		// The switch is exhaustive, so a new visibility value fails compilation until handled
		// here.
		return switch (config.getVisibility()) {
			case ALWAYS -> true;
			case EQUIPPED -> data.isElytraPresent();
			case GLIDING -> data.isGliding();
		};
	}
}
