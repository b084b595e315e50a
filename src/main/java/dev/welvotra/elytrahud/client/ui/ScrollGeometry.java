package dev.welvotra.elytrahud.client.ui;

import lombok.experimental.UtilityClass;

/**
 * Computes scrollable viewport layout math from explicit inputs, keeping geometry pure and testable.
 * All methods are static and carry no state.
 */
@UtilityClass
public final class ScrollGeometry {

    /** Minimum scrollbar-thumb height, in pixels. */
    public static final int THUMB_MIN_HEIGHT = 20;

    /**
     * The scroll offset clamped to the scrollable range. Nonscrollable content returns zero.
     */
    public static double getClampedScrollOffset(
            final double offset, final int contentHeight, final int viewportHeight) {
        // When the content fits the viewport the maximum is 0, so every offset clamps to 0;
        // negative offsets clamp to 0 as well.
        final double maximum = Math.max(0, contentHeight - viewportHeight);
        return Math.max(0.0, Math.min(maximum, offset));
    }

    public static boolean isScrollbarNeeded(final int contentHeight, final int viewportHeight) {
        // Content exactly equal to the viewport height needs no scrollbar.
        return contentHeight > viewportHeight;
    }

    /**
     * The scrollbar thumb height as the viewport/content ratio applied to the track, floored at
     * {@link #THUMB_MIN_HEIGHT}.
     */
    public static int getThumbHeight(
            final int trackHeight, final int contentHeight, final int viewportHeight) {
        // Callers must pass a positive content height, or the division throws. The integer product
        // truncates; a track of 100 with a viewport of 50 over content of 200 gives 25.
        return Math.max(THUMB_MIN_HEIGHT, trackHeight * viewportHeight / contentHeight);
    }

    /** The scrollbar thumb Y position honouring both {@code trackTop} and {@code trackHeight}. */
    public static int getThumbY(
            final int trackTop,
            final int trackHeight,
            final int thumbHeight,
            final double scrollOffset,
            final int contentHeight,
            final int viewportHeight) {
        // Dividing by at least 1 avoids division by zero when the content does not exceed the
        // viewport.
        final double scrolledFraction =
                scrollOffset / Math.max(1.0, contentHeight - viewportHeight);
        // At full scroll the thumb's bottom meets the track's bottom; a track of 100 with a thumb
        // of 25 at fraction 0.5 gives trackTop + 37.
        return trackTop + (int) ((trackHeight - thumbHeight) * scrolledFraction);
    }
}
