/*
 * Derives the panel's background, text, bar and bar-highlight colors from the config and the
 * current HUD data. The bar color starts from either the durability ramp or the opaque text color.
 * When the low-durability warning applies, it is then blended toward the warning red by a pulse
 * read from the system clock. Because of that pulse, the bar color changes from frame to frame
 * without any state being stored here.
 */
package dev.welvotra.elytrahud.client.hud.paint;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.config.ConfigLimitConstants;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class HudColorPalette {

	private static final float PULSE_CENTRE = 0.5f;

	private static final double FULL_TURN = Math.PI * 2;

	public int getBackgroundColor(final ElytraHudConfig config) {
		return ElytraHudColors.getColorWithAlpha(HudPanelConstants.BACKGROUND_RGB, config.getBackgroundOpacity());
	}

	public int getOpaqueTextColor(final ElytraHudConfig config) {
		// Alpha is forced to fully opaque, whatever alpha bits the configured color carries.
		return HudPanelConstants.OPAQUE_ALPHA | (config.getTextColor() & ConfigLimitConstants.TEXT_COLOR_MASK);
	}

	public int getBarColor(final ElytraHudConfig config, final ElytraHudData data) {
		final int base = config.isColorByDurability()
			? ElytraHudColors.getDurabilityColor(data.getDurabilityFraction())
			: getOpaqueTextColor(config);
		if (config.isLowDurabilityWarning() && data.isLowDurability(config.getLowDurabilityPercent())) {
			// The pulse runs from 0 to 1 and is scaled by WARNING_PULSE_STRENGTH, so the blend
			// ratio peaks at 0.8. The base color never fully disappears.
			return ElytraHudColors.getBlendedColor(base, HudPanelConstants.WARNING_COLOR, getWarningPulse() * HudPanelConstants.WARNING_PULSE_STRENGTH);
		}
		return base;
	}

	public int getBarGlossColor(final int barColor) {
		return ElytraHudColors.getBlendedColor(barColor, HudPanelConstants.BAR_GLOSS_COLOR, HudPanelConstants.BAR_GLOSS_BLEND);
	}

	// Oscillates between 0 and 1 once per pulse period.
	private float getWarningPulse() {
		// For example, millis % 900 = 225 gives phase 0.25, sin(π/2) = 1, and a pulse of 1. At
		// phase 0.75 the pulse is 0.
		final float phase = (System.currentTimeMillis() % HudPanelConstants.WARNING_PULSE_MILLIS) / (float) HudPanelConstants.WARNING_PULSE_MILLIS;
		return PULSE_CENTRE + PULSE_CENTRE * (float) Math.sin(phase * FULL_TURN);
	}

}
