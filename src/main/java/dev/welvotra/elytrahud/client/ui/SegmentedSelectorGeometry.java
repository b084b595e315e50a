package dev.welvotra.elytrahud.client.ui;

import lombok.experimental.UtilityClass;

/**
 * Computes the segment layout and hit-testing for
 * {@link dev.welvotra.elytrahud.client.ui.widget.SegmentedSelectorWidget} using long arithmetic so
 * wide widgets cannot overflow. All methods are static and carry no state.
 */
@UtilityClass
public final class SegmentedSelectorGeometry {

    /** The X where segment {@code index} starts, sharing boundaries with neighbours. */
    public static int getSegmentStartX(
            final int widgetX, final int width, final int index, final int count) {
        // The long product avoids int overflow before the division; index 1 of 3 on a width of 100
        // starts at widgetX + 33.
        return widgetX + (int) ((long) width * index / count);
    }

    /** The X where segment {@code index} ends, the next segment's start. */
    public static int getSegmentEndX(
            final int widgetX, final int width, final int index, final int count) {
        // Each segment ends where the next starts, so segments never gap or overlap and the last
        // one ends exactly at widgetX + width.
        return getSegmentStartX(widgetX, width, index + 1, count);
    }

    /**
     * The index of the segment containing {@code mouseX}, clamped to the outer segments so clicks
     * outside the segments still hit the nearest valid segment.
     */
    public static int getSegmentIndexAt(
            final double mouseX, final int widgetX, final int width, final int count) {
        // Mouse X is truncated to a whole pixel before the widget-relative offset is computed.
        final int relativeX = (int) mouseX - widgetX;
        // Math.max(1, width) guards against division by zero. Note that count must be at least 1,
        // or the result becomes -1.
        return Math.max(0, Math.min(count - 1, relativeX * count / Math.max(1, width)));
    }
}
