package dev.welvotra.elytrahud.client.hud.layout;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.network.chat.Component;

/** A single enabled HUD element with the horizontal space assigned to it in the panel layout. */
@Getter
@AllArgsConstructor
public final class HudSegment {
	private final HudSegmentKind kind;
	/**
	 * Width is in unscaled pixels; the gaps between segments are not included.
	 */
	private final int width;
	/**
	 * The text this segment draws, or {@code null} when the segment has no text (a number hidden by
	 * the readout setting, or an icon).
	 */
	private final Component text;
}
