/*
 * Shared sizes, ARGB colors and timing for the panel painter and palette. Sizes are in panel units
 * before the renderer applies its scale.
 */
package dev.welvotra.elytrahud.client.hud.paint;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class HudPanelConstants {

	public static final int PAD = 4;

	public static final int ICON_SIZE = 16, SEGMENT_GAP = 6, ICON_TEXT_GAP = 2;

	public static final int BAR_WIDTH = 66, BAR_HEIGHT = 6;

	/**
	 * RGB only. The alpha comes from the configured background opacity through getColorWithAlpha.
	 */
	public static final int BACKGROUND_RGB = 0x000000;

	/**
	 * Translucent white for the top edge line and translucent black for the bottom edge line, both
	 * drawn over the background.
	 */
	public static final int BACKGROUND_TOP_COLOR = 0x18FFFFFF, BACKGROUND_BOTTOM_COLOR = 0x40000000, BAR_TRACK_COLOR = 0x90000000;

	public static final int BAR_GLOSS_COLOR = 0xFFFFFFFF;

	public static final float BAR_GLOSS_BLEND = 0.25f;

	public static final int BAR_TEXT_COLOR = 0xFFFFFFFF, PLACEHOLDER_TEXT_COLOR = 0xFFB0B0B0, WARNING_COLOR = 0xFFFF3030;

	public static final long WARNING_PULSE_MILLIS = 900;

	public static final float WARNING_PULSE_STRENGTH = 0.8f;

	public static final int OPAQUE_ALPHA = 0xFF000000;

}
