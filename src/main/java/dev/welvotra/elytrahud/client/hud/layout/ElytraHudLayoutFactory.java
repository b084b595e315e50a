package dev.welvotra.elytrahud.client.hud.layout;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Builds the logical layout for the elytra HUD panel.
 *
 * <p>Each enabled element becomes a {@link HudSegment} placed after the previous one with a fixed gap,
 * so the panel is laid out left-to-right. The factory also produces the total panel size so the
 * rendering layer can place and scale the finished panel as one unit.
 *
 * <p>Hiding an element simply drops its segment, and the panel shrinks around whatever remains.
 */
@UtilityClass
public class ElytraHudLayoutFactory {
	/** Four components: icon, durability, rockets, speed. */
	private static final int MAX_SEGMENTS = 4;
	/** Minimum width for the durability segment when the durability bar is shown. */
	private static final int DURABILITY_SEGMENT_MIN_WIDTH = 66;
	/** Padding around the content on each side of the panel, in screen pixels. */
	private static final int PANEL_MARGIN = 4;
	/** Horizontal gap between adjacent segments, in screen pixels. */
	private static final int SEGMENT_GAP = 6;
	/** Side length of the elytra item in screen pixels. */
	private static final int ICON_SIZE = 16;
	/** Height of the durability bar. */
	private static final int DURABILITY_BAR_HEIGHT = 6;
	/** Side length of the rocket item in screen pixels. */
	private static final int ROCKET_ICON_SIZE = 16;
	/** Horizontal gap between the rocket icon and its count. */
	private static final int ICON_TEXT_GAP = 2;

	/** Builds the layout for the enabled elements, using {@code font} to measure the text. */
	public ElytraHudLayout createAndGetLayout(Font font, ElytraHudConfig config, ElytraHudData data) {
		Component durabilityText = HudDurabilityText.getDurabilityText(config, data);
		List<HudSegment> segments = ElytraHudLayoutFactory.createAndGetSegments(font, config, data, durabilityText);

		// A row hosts the tallest element; with nothing else setting a height, fall back to one line of text.
		int rowHeight = ElytraHudLayoutFactory.getRowHeight(font, config, durabilityText);

		int contentWidth = ElytraHudLayoutFactory.getContentWidth(segments);

		// The panel adds the margin on every side of the content.
		return new ElytraHudLayout(
				segments,
				contentWidth + 2 * ElytraHudLayoutFactory.PANEL_MARGIN,
				rowHeight + 2 * ElytraHudLayoutFactory.PANEL_MARGIN,
				rowHeight
		);
	}

	/**
	 * Segment order here is the drawing order: icon, durability, rockets, speed.
	 */
	private static List<HudSegment> createAndGetSegments(Font font, ElytraHudConfig config, ElytraHudData data, Component durabilityText) {
		List<HudSegment> segments = new ArrayList<>(ElytraHudLayoutFactory.MAX_SEGMENTS);
		if (config.isShowIcon()) segments.add(new HudSegment(HudSegmentKind.ICON, ElytraHudLayoutFactory.ICON_SIZE, null));

		// Durability appears if either the bar or a text (readout or placeholder) is shown.
		if (config.isShowDurabilityBar() || durabilityText != null) {
			int width = ElytraHudLayoutFactory.getDurabilityWidth(font, config, durabilityText);
			segments.add(new HudSegment(HudSegmentKind.DURABILITY, width, durabilityText));
		}

		if (config.isShowRockets()) {
			Component rockets = Component.literal(Integer.toString(data.getRockets()));
			// Example: 12 rockets in a 12-pixel-wide font gives 16 + 2 + 12 = 30.
			int width = ElytraHudLayoutFactory.ROCKET_ICON_SIZE + ElytraHudLayoutFactory.ICON_TEXT_GAP + font.width(rockets);
			segments.add(new HudSegment(HudSegmentKind.ROCKETS, width, rockets));
		}

		if (config.isShowSpeed()) {
			Component speed = Component.translatable("elytrahud.hud.speed", data.getSpeed());
			segments.add(new HudSegment(HudSegmentKind.SPEED, font.width(speed), speed));
		}

		return segments;
	}

	private static int getDurabilityWidth(Font font, ElytraHudConfig config, Component durabilityText) {
		// Reached only when the text is non-null, because the segment exists only with a bar or
		// text.
		if (!config.isShowDurabilityBar()) return font.width(durabilityText);

		// With a bar the segment is at least 66 wide and grows only when the text is wider.
		return Math.max(
				ElytraHudLayoutFactory.DURABILITY_SEGMENT_MIN_WIDTH,
				durabilityText != null ? font.width(durabilityText) : 0
		);
	}

	private static int getRowHeight(Font font, ElytraHudConfig config, Component durabilityText) {
		int rowHeight = 0;
		// Example: icon on, bar on, no text gives max(16, 6) = 16.
		if (config.isShowIcon() || config.isShowRockets()) rowHeight = ElytraHudLayoutFactory.ICON_SIZE;
		if (config.isShowDurabilityBar()) rowHeight = Math.max(rowHeight, ElytraHudLayoutFactory.DURABILITY_BAR_HEIGHT);
		if (durabilityText != null || config.isShowSpeed()) rowHeight = Math.max(rowHeight, font.lineHeight);
		// An empty row still gets one line height, so the panel never has zero height.
		return rowHeight == 0 ? font.lineHeight : rowHeight;
	}

	/** Width of the concatenated segments with one {@link #SEGMENT_GAP} gap between adjacent ones. */
	private static int getContentWidth(List<HudSegment> segments) {
		int width = 0;
		for (int index = 0; index < segments.size(); index++) {
			width += segments.get(index).getWidth();
			// Gaps go only between segments: three segments of widths 16, 66 and 30 plus two gaps
			// give 124.
			if (index > 0) width += ElytraHudLayoutFactory.SEGMENT_GAP;
		}

		return width;
	}
}
