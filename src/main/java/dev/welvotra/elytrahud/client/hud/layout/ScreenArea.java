package dev.welvotra.elytrahud.client.hud.layout;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** The screen-space rectangle available for a HUD panel. */
@Getter
@AllArgsConstructor
public final class ScreenArea {
	/**
	 * Values are in screen pixels; width and height are divisors in placement, so both must be
	 * non-zero.
	 */
	private final int left;
	private final int top;
	private final int width;
	private final int height;
}
