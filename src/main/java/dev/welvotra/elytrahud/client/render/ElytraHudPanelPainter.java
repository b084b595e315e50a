/*
 * Draws one HUD panel in panel-local coordinates. The renderer has already translated and scaled
 * the pose, so (0,0) is the panel's top-left corner. drawPanel paints the background first, then
 * walks the layout's segments left to right, advancing x by each segment's width plus a gap. Each
 * segment kind is sent to its own drawer. Icons, text and the bar are each centred vertically
 * within the layout's row height, below the top padding. A fresh instance is built for each render
 * and holds only final inputs.
 */
package dev.welvotra.elytrahud.client.render;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.client.hud.layout.ElytraHudLayout;
import dev.welvotra.elytrahud.client.hud.layout.HudSegment;
import dev.welvotra.elytrahud.client.hud.paint.HudColorPalette;
import dev.welvotra.elytrahud.client.hud.paint.HudPanelConstants;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class ElytraHudPanelPainter {

	private final GuiGraphicsExtractor graphics;

	private final Font font;

	private final ElytraHudConfig config;

	private final ElytraHudData data;

	private final ItemStack elytra, rocket;

	private final ElytraHudLayout layout;

	public void drawPanel() {
		drawBackground();

		int x = HudPanelConstants.PAD;
		for (final HudSegment segment : layout.getSegments()) {
			drawSegment(segment, x);
			// For example, starting at PAD 4 with a 16-wide icon segment, the next segment starts
			// at 4 + 16 + 6 = 26.
			x += segment.getWidth() + HudPanelConstants.SEGMENT_GAP;
		}
	}

	private void drawBackground() {
		// At zero opacity, even the top and bottom edge lines are skipped.
		if (config.getBackgroundOpacity() <= 0) {
			return;
		}

		final int panelWidth = layout.getPanelWidth(), panelHeight = layout.getPanelHeight();
		graphics.fill(0, 0, panelWidth, panelHeight, HudColorPalette.getBackgroundColor(config));
		graphics.fill(0, 0, panelWidth, 1, HudPanelConstants.BACKGROUND_TOP_COLOR);
		graphics.fill(0, panelHeight - 1, panelWidth, panelHeight, HudPanelConstants.BACKGROUND_BOTTOM_COLOR);
	}

	private void drawSegment(final HudSegment segment, final int x) {
		// There is no default branch, so a kind not listed here draws nothing.
		switch (segment.getKind()) {
			case ICON:
				graphics.item(elytra, x, getIconY());
				break;
			case DURABILITY:
				drawDurability(segment, x);
				break;
			case ROCKETS:
				drawRockets(segment, x);
				break;
			case SPEED:
				drawSpeed(segment, x);
				break;
		}
	}

	private void drawRockets(final HudSegment segment, final int x) {
		graphics.item(rocket, x, getIconY());
		// The count text starts past the rocket icon and gap, at x + 18.
		graphics.text(font, segment.getText(), x + HudPanelConstants.ICON_SIZE + HudPanelConstants.ICON_TEXT_GAP,
			getTextY(), HudColorPalette.getOpaqueTextColor(config), true);
	}

	private void drawSpeed(final HudSegment segment, final int x) {
		graphics.text(font, segment.getText(), x, getTextY(), HudColorPalette.getOpaqueTextColor(config), true);
	}

	private void drawDurability(final HudSegment segment, final int x) {
		if (!config.isShowDurabilityBar()) {
			drawDurabilityTextOnly(segment, x);
			return;
		}

		drawDurabilityBar(segment, x);
		// Text is optional here. Null means only the bar is drawn.
		if (segment.getText() != null) {
			// Centres the text over the segment. Text wider than the segment starts left of x.
			final int textX = x + (segment.getWidth() - font.width(segment.getText())) / 2;
			graphics.text(font, segment.getText(), textX, getTextY(), HudPanelConstants.BAR_TEXT_COLOR, true);
		}
	}

	private void drawDurabilityBar(final HudSegment segment, final int x) {
		final int barX = x + (segment.getWidth() - HudPanelConstants.BAR_WIDTH) / 2;
		// For example, a row height of 16 gives barY = 4 + (16 - 6) / 2 = 9.
		final int barY = HudPanelConstants.PAD + (layout.getRowHeight() - HudPanelConstants.BAR_HEIGHT) / 2;

		graphics.fill(barX, barY, barX + HudPanelConstants.BAR_WIDTH, barY + HudPanelConstants.BAR_HEIGHT, HudPanelConstants.BAR_TRACK_COLOR);

		// The dark track is drawn even when there is no durability to show, so the bar slot keeps
		// its shape.
		if (!data.hasDurability()) {
			return;
		}

		// A fraction of 0.5 fills 33 px. A fraction of 0.007 gives 0.462, which rounds to 0, so no
		// fill is drawn.
		final int fillWidth = Math.round(HudPanelConstants.BAR_WIDTH * data.getDurabilityFraction());
		if (fillWidth <= 0) {
			return;
		}

		final int color = HudColorPalette.getBarColor(config, data);
		graphics.fill(barX, barY, barX + fillWidth, barY + HudPanelConstants.BAR_HEIGHT, color);
		// A one-pixel strip along the top of the fill, lightened toward white by a quarter.
		graphics.fill(barX, barY, barX + fillWidth, barY + 1, HudColorPalette.getBarGlossColor(color));
	}

	private void drawDurabilityTextOnly(final HudSegment segment, final int x) {
		if (segment.getText() == null) {
			return;
		}

		// With no elytra present, placeholder grey replaces the durability and warning color.
		final int color = data.isElytraPresent() ? HudColorPalette.getBarColor(config, data) : HudPanelConstants.PLACEHOLDER_TEXT_COLOR;
		graphics.text(font, segment.getText(), x, getTextY(), color, true);
	}

	private int getIconY() {
		return HudPanelConstants.PAD + (layout.getRowHeight() - HudPanelConstants.ICON_SIZE) / 2;
	}

	private int getTextY() {
		// For example, a row height of 16 and a line height of 9 give 4 + 7 / 2 = 7 through
		// integer division.
		return HudPanelConstants.PAD + (layout.getRowHeight() - font.lineHeight) / 2;
	}

}
