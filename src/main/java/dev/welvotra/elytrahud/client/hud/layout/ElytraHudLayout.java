/*
 * Holds the measured panel: segments in left-to-right order, panel size including margins, and the
 * unpadded row height.
 */
package dev.welvotra.elytrahud.client.hud.layout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public final class ElytraHudLayout {
	private final List<HudSegment> segments;
	private final int panelWidth;
	private final int panelHeight;
	private final int rowHeight;
}
