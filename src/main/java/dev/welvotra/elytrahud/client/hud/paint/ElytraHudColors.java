/*
 * Maps a durability fraction onto a three-stop red, amber and green ramp, and blends packed ARGB
 * ints one channel at a time. getDurabilityColor picks one half of the ramp and rescales the
 * fraction to 0..1 inside that half. getBlendedColor then splits both colors into four 8-bit
 * channels, interpolates each one linearly, and packs them back together. getColorWithAlpha swaps
 * in a new alpha byte and keeps the RGB bits.
 */
package dev.welvotra.elytrahud.client.hud.paint;

import dev.welvotra.elytrahud.math.NumberClamp;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class ElytraHudColors {

	private static final int LOW = 0xFFE2473B, MID = 0xFFE7B416, HIGH = 0xFF5CD65C;

	private static final float RAMP_MIDPOINT = 0.5f;

	private static final int ALPHA_SHIFT = 24, RED_SHIFT = 16, GREEN_SHIFT = 8, BLUE_SHIFT = 0;

	private static final int CHANNEL_MASK = 0xFF, RGB_MASK = 0x00FFFFFF;

	public int getDurabilityColor(final float durabilityFraction) {
		final float clamped = NumberClamp.clampToUnitRange(durabilityFraction);
		// The fraction 0.75 gives local 0.5, halfway from MID to HIGH. The fraction 0.25 takes the
		// lower branch, also with local 0.5, halfway from LOW to MID. Exactly 0.5 gives pure MID.
		if (clamped >= RAMP_MIDPOINT) {
			final float local = (clamped - RAMP_MIDPOINT) / RAMP_MIDPOINT;
			return getBlendedColor(MID, HIGH, local);
		}
		final float local = clamped / RAMP_MIDPOINT;
		return getBlendedColor(LOW, MID, local);
	}

	public int getBlendedColor(final int from, final int to, final float ratio) {
		final float clamped = NumberClamp.clampToUnitRange(ratio);

		final int alpha = getBlendedChannel(getChannel(from, ALPHA_SHIFT), getChannel(to, ALPHA_SHIFT), clamped);
		final int red = getBlendedChannel(getChannel(from, RED_SHIFT), getChannel(to, RED_SHIFT), clamped);
		final int green = getBlendedChannel(getChannel(from, GREEN_SHIFT), getChannel(to, GREEN_SHIFT), clamped);
		final int blue = getBlendedChannel(getChannel(from, BLUE_SHIFT), getChannel(to, BLUE_SHIFT), clamped);

		return (alpha << ALPHA_SHIFT) | (red << RED_SHIFT) | (green << GREEN_SHIFT) | (blue << BLUE_SHIFT);
	}

	public int getColorWithAlpha(final int color, final int alpha) {
		return ((alpha & CHANNEL_MASK) << ALPHA_SHIFT) | (color & RGB_MASK);
	}

	private int getChannel(final int color, final int shift) {
		// The shift is arithmetic, so a negative int such as an opaque color carries sign bits
		// down. The mask drops them, leaving a value from 0 to 255.
		return (color >> shift) & CHANNEL_MASK;
	}

	private int getBlendedChannel(final int from, final int to, final float ratio) {
		// Rounds to the nearest step. The mask keeps the result a single byte.
		return Math.round(from + (to - from) * ratio) & CHANNEL_MASK;
	}

}
