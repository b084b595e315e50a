/*
 * Checks the screen geometry helpers with fixed numbers: how far a list may scroll and where its
 * scrollbar thumb sits, where selector segments start and end and which segment a click picks, and
 * which anchor a click on the three-column, two-row anchor grid selects. The helpers are static,
 * and the tests share no state.
 */
package dev.welvotra.elytrahud.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.config.ElytraHudAnchor;

import org.junit.jupiter.api.Test;

class ScreenGeometryRulesTest {
    @Test
    void scrollOffsetStaysInRangeAndTheThumbFollowsIt() {
        assertEquals(0.0, ScrollGeometry.getClampedScrollOffset(-5, 200, 100));
        // The expected 100 equals 200 − 100. With 80, which is less than 100, the only offset left
        // is 0.
        assertEquals(100.0, ScrollGeometry.getClampedScrollOffset(150, 200, 100));
        assertEquals(0.0, ScrollGeometry.getClampedScrollOffset(50, 80, 100));
        assertFalse(ScrollGeometry.isScrollbarNeeded(100, 100));
        assertTrue(ScrollGeometry.isScrollbarNeeded(101, 100));

        // 25 is 50 × 100 / 200. With 10000 the same rule gives 0.5, which is raised to the minimum
        // height.
        assertEquals(25, ScrollGeometry.getThumbHeight(100, 200, 50));
        assertEquals(ScrollGeometry.THUMB_MIN_HEIGHT, ScrollGeometry.getThumbHeight(100, 10000, 50));
        assertEquals(10, ScrollGeometry.getThumbY(10, 100, 25, 0, 200, 50));
        // Offset 75 is half of the 150 maximum (200 − 50), so the thumb moves half of the 75 free
        // pixels (100 − 25). That gives 37.5, rounded down to 37, plus the top at 10. Offset 150
        // reaches the end: 10 + 75 = 85.
        assertEquals(47, ScrollGeometry.getThumbY(10, 100, 25, 75, 200, 50));
        assertEquals(85, ScrollGeometry.getThumbY(10, 100, 25, 150, 200, 50));
    }

    @Test
    void segmentsShareTheirEdgesAndClicksGoToTheNearest() {
        // Over x 10 to 110, segment 1 of 3 starts at 10 + 100 / 3 = 43.33, rounded down to 43. It
        // ends at 10 + 200 / 3 = 76.67, rounded down to 76, which is where segment 2 starts. The
        // last segment ends exactly at 110.
        assertEquals(43, SegmentedSelectorGeometry.getSegmentStartX(10, 100, 1, 3));
        assertEquals(76, SegmentedSelectorGeometry.getSegmentEndX(10, 100, 1, 3));
        assertEquals(110, SegmentedSelectorGeometry.getSegmentEndX(10, 100, 2, 3));
        // This width times 3 lies beyond int range, yet the last segment must still end exactly at
        // the right edge.
        assertEquals(Integer.MAX_VALUE - 1, SegmentedSelectorGeometry.getSegmentEndX(0, Integer.MAX_VALUE - 1, 2, 3));

        // 43.9 still picks segment 0, while 44 picks segment 1. An x before the left edge or past
        // the right edge goes to the first or last segment.
        assertEquals(0, SegmentedSelectorGeometry.getSegmentIndexAt(43.9, 10, 100, 3));
        assertEquals(1, SegmentedSelectorGeometry.getSegmentIndexAt(44, 10, 100, 3));
        assertEquals(0, SegmentedSelectorGeometry.getSegmentIndexAt(-50, 10, 100, 3));
        assertEquals(2, SegmentedSelectorGeometry.getSegmentIndexAt(500, 10, 100, 3));
    }

    @Test
    void anchorGridMapsCellsToAnchorsRowByRow() {
        // With 30 as the last argument, as in every call below, rows are 12 pixels high.
        int cell = AnchorGridGeometry.getCellWidth(), rowHeight = AnchorGridGeometry.getCellHeight(30);
        assertEquals(16, cell);
        assertEquals(12, rowHeight);
        // With the grid at x 100, y 200, the first column begins at x 103, so x 102 gives null.
        // The columns and their spare pixels end at x 152, so 153 gives null too.
        assertEquals(ElytraHudAnchor.TOP_LEFT, AnchorGridGeometry.findAndGetClickedAnchor(103, 203, 100, 200, 30));
        assertEquals(ElytraHudAnchor.TOP_CENTER, AnchorGridGeometry.findAndGetClickedAnchor(103 + cell, 203, 100, 200, 30));
        assertEquals(ElytraHudAnchor.BOTTOM_RIGHT, AnchorGridGeometry.findAndGetClickedAnchor(103 + 2 * cell, 203 + rowHeight, 100, 200, 30));
        // The spare pixels after the last column and any height above or below stay in the grid.
        assertEquals(ElytraHudAnchor.TOP_RIGHT, AnchorGridGeometry.findAndGetClickedAnchor(103 + 49, 150, 100, 200, 30));
        assertEquals(ElytraHudAnchor.BOTTOM_LEFT, AnchorGridGeometry.findAndGetClickedAnchor(103, 400, 100, 200, 30));
        assertNull(AnchorGridGeometry.findAndGetClickedAnchor(102, 210, 100, 200, 30));
        assertNull(AnchorGridGeometry.findAndGetClickedAnchor(103 + 50, 210, 100, 200, 30));
    }
}
