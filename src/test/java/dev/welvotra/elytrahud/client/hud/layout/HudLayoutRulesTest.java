package dev.welvotra.elytrahud.client.hud.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.config.DurabilityReadout;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/**
 * Checks the HUD layout rules, all of them pure calculations against a directly built font. The
 * rules are: the segment widths and panel size the factory computes from the config, the
 * durability text for each readout, how placement scales and clamps the panel inside a screen
 * area, and where each anchor puts its origin.
 */
class HudLayoutRulesTest {
    private static final Font FONT = new Font();
    /**
     * 337 of 432 is about 0.78, shown as 78%, with 12 rockets and a speed of 30.
     */
    private static final ElytraHudData WORN = new ElytraHudData(true, false, 337, 432, 12, 30, ItemStack.EMPTY);
    private static final ElytraHudData NOT_WORN = new ElytraHudData(false, false, 0, 0, 0, 0, ItemStack.EMPTY);

    @Test
    void segmentsAreLaidOutWithGapsAndMargins() {
        // The defaults show four segments: the 16-wide icon, the 66-wide bar, the rockets as a
        // 16-wide icon plus a gap of 2 plus the count, and the speed text.
        ElytraHudLayout layout = ElytraHudLayoutFactory.createAndGetLayout(FONT, ElytraHudConfig.getDefaults(), WORN);
        int rockets = 16 + 2 + FONT.width(Component.literal("12"));
        int speed = FONT.width(Component.literal("30 b/s"));
        assertEquals(List.of(16, 66, rockets, speed), getWidths(layout));
        // Three gaps of 6 sit between the four segments, plus padding of 4 on each side; the
        // height is the 16 row plus the same padding.
        assertEquals(16 + 66 + rockets + speed + 3 * 6 + 2 * 4, layout.getPanelWidth());
        assertEquals(16, layout.getRowHeight());
        assertEquals(16 + 2 * 4, layout.getPanelHeight());
    }

    @Test
    void durabilityWidthAndRowHeightFollowWhatIsShown() {
        ElytraHudConfig config = ElytraHudConfig.getDefaults();
        config.setShowIcon(false);
        config.setShowRockets(false);
        config.setShowSpeed(false);

        config.setShowDurabilityBar(false);
        // Only the durability text is left, so the row is one font line high.
        ElytraHudLayout textOnly = ElytraHudLayoutFactory.createAndGetLayout(FONT, config, WORN);
        assertEquals(List.of(FONT.width(Component.literal("78%"))), getWidths(textOnly));
        assertEquals(FONT.lineHeight, textOnly.getRowHeight());

        config.setShowDurabilityBar(true);
        config.setDurabilityReadout(DurabilityReadout.HIDDEN);
        ElytraHudLayout barOnly = ElytraHudLayoutFactory.createAndGetLayout(FONT, config, WORN);
        assertEquals(List.of(66), getWidths(barOnly));
        // The bar alone gives a row height of 6.
        assertEquals(6, barOnly.getRowHeight());

        config.setShowDurabilityBar(false);
        ElytraHudLayout nothing = ElytraHudLayoutFactory.createAndGetLayout(FONT, config, WORN);
        assertEquals(List.of(), getWidths(nothing));
        // With nothing shown, the row still keeps one font line of height.
        assertEquals(FONT.lineHeight, nothing.getRowHeight());
    }

    @Test
    void durabilityTextFollowsTheReadoutAndThePlaceholderRule() {
        ElytraHudConfig config = ElytraHudConfig.getDefaults();
        assertEquals("78%", HudDurabilityText.getDurabilityText(config, WORN).getString());
        // The default readout is a percentage, and the placeholder appears when no elytra is worn.
        assertEquals("No elytra", HudDurabilityText.getDurabilityText(config, NOT_WORN).getString());
        config.setDurabilityReadout(DurabilityReadout.VALUE);
        assertEquals("337/432", HudDurabilityText.getDurabilityText(config, WORN).getString());

        config.setDurabilityReadout(DurabilityReadout.HIDDEN);
        // A hidden readout gives no text while an elytra is worn, but the placeholder stays while
        // the bar is shown; with the bar off as well, there is no text.
        assertNull(HudDurabilityText.getDurabilityText(config, WORN));
        assertEquals("No elytra", HudDurabilityText.getDurabilityText(config, NOT_WORN).getString());
        config.setShowDurabilityBar(false);
        assertNull(HudDurabilityText.getDurabilityText(config, NOT_WORN));
    }

    @Test
    void placementScalesToFitAndKeepsTheOffsetInside() {
        // A 100 by 20 panel; the anchor checks below confirm those are its width and height.
        ElytraHudLayout layout = new ElytraHudLayout(List.of(), 100, 20, 12);
        ElytraHudConfig config = ElytraHudConfig.getDefaults();
        config.setScale(150);
        // Scale 150 gives 1.5, and the default offset of 6 is added to the area's corner unscaled:
        // 10 + 6 = 16 and 20 + 6 = 26.
        assertPlacement(1.5F, 16, 26, HudPanelPlacement.createAndGetPlacement(layout, config, new ScreenArea(10, 20, 400, 300), Float.MAX_VALUE));
        // At 1.5 the panel would be 150 wide in a 120 area, so the scale drops to 120 / 100 = 1.2;
        // the last argument caps it, so 1.0 holds it at 1.0.
        assertEquals(1.2F, HudPanelPlacement.createAndGetPlacement(layout, config, new ScreenArea(0, 0, 120, 300), Float.MAX_VALUE).getScale());
        assertEquals(1.0F, HudPanelPlacement.createAndGetPlacement(layout, config, new ScreenArea(0, 0, 400, 300), 1.0F).getScale());

        config.setXOffset(200);
        config.setYOffset(200);
        // The 150 by 30 scaled panel has to fit in 200 by 100, so offsets of 200 are clamped to
        // 200 - 150 = 50 and 100 - 30 = 70.
        assertPlacement(1.5F, 50, 70, HudPanelPlacement.createAndGetPlacement(layout, config, new ScreenArea(0, 0, 200, 100), Float.MAX_VALUE));
    }

    @Test
    void anchorsMeasureTheOffsetFromTheirOwnEdges() {
        ElytraHudLayout layout = new ElytraHudLayout(List.of(), 100, 20, 12);
        ElytraHudConfig config = ElytraHudConfig.getDefaults();
        config.setAnchor(ElytraHudAnchor.BOTTOM_RIGHT);
        // Bottom right counts the offset in from the far edges: 10 + (400 - 100 - 6) = 304 and 20
        // + (300 - 20 - 6) = 294.
        assertPlacement(1.0F, 10 + 294, 20 + 274, HudPanelPlacement.createAndGetPlacement(layout, config, new ScreenArea(10, 20, 400, 300), Float.MAX_VALUE));

        // The centred anchor gives (400 - 100) / 2 = 150, with no offset added on that axis; the
        // bottom and right edges give 300 - 20 - 6 = 274 and 400 - 100 - 6 = 294.
        assertEquals(150, ElytraHudAnchor.TOP_CENTER.getOriginX(400, 100, 6));
        assertEquals(6, ElytraHudAnchor.TOP_CENTER.getOriginY(300, 20, 6));
        assertEquals(6, ElytraHudAnchor.BOTTOM_LEFT.getOriginX(400, 100, 6));
        assertEquals(274, ElytraHudAnchor.BOTTOM_CENTER.getOriginY(300, 20, 6));
        assertEquals(294, ElytraHudAnchor.TOP_RIGHT.getOriginX(400, 100, 6));
    }

    private static List<Integer> getWidths(final ElytraHudLayout layout) {
        // Segment widths in the order the layout holds them.
        return layout.getSegments().stream().map(HudSegment::getWidth).toList();
    }

    private static void assertPlacement(final float scale, final int x, final int y, final HudPanelPlacement placement) {
        assertEquals(scale, placement.getScale());
        assertEquals(x, placement.getOriginX());
        assertEquals(y, placement.getOriginY());
    }
}
