package dev.welvotra.elytrahud.client.hud.layout;

import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.math.NumberClamp;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Resolves where the already-measured HUD panel is drawn.
 *
 * <p>The layout factory measures the panel contents in unscaled pixels. This utility scales that
 * finished panel to fit the supplied screen area and converts the configured anchor and offsets into
 * the panel origin without any Minecraft rendering dependency.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class HudPanelPlacement {
	private static final float SCALE_PERCENT = 100.0F;

	private final float scale;
	private final int originX;
	private final int originY;

	public static HudPanelPlacement createAndGetPlacement(
			ElytraHudLayout layout, ElytraHudConfig config, ScreenArea area, float maxScale
	) {
		// Largest scale at which the whole panel still fits the area.
		float fit = Math.min(
				(float) area.getWidth() / layout.getPanelWidth(),
				(float) area.getHeight() / layout.getPanelHeight()
		);
		// Config scale is a percentage (150 gives 1.5), capped by fit and by maxScale.
		float scale = Math.min(Math.min(config.getScale() / HudPanelPlacement.SCALE_PERCENT, fit), maxScale);
		int panelWidth = Math.round(layout.getPanelWidth() * scale);
		int panelHeight = Math.round(layout.getPanelHeight() * scale);

		// Offsets are clamped so the scaled panel stays inside the area; the upper bound is zero
		// when the panel is larger than the area.
		int xOffset = NumberClamp.clampToRange(
				config.getXOffset(),
				0,
				Math.max(0, area.getWidth() - panelWidth)
		);
		int yOffset = NumberClamp.clampToRange(
				config.getYOffset(),
				0,
				Math.max(0, area.getHeight() - panelHeight)
		);

		// The anchor turns the clamped offset into a position inside the area; the area's corner
		// is added afterwards.
		return new HudPanelPlacement(
				scale,
				area.getLeft() + config.getAnchor().getOriginX(area.getWidth(), panelWidth, xOffset),
				area.getTop() + config.getAnchor().getOriginY(area.getHeight(), panelHeight, yOffset)
		);
	}
}
