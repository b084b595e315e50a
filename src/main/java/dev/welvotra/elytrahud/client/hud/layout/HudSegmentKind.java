package dev.welvotra.elytrahud.client.hud.layout;

/** The HUD element a layout segment draws. */
public enum HudSegmentKind {
	/**
	 * Order matches how the factory adds segments.
	 */
	ICON,
	DURABILITY,
	ROCKETS,
	SPEED
}
