/*
 * Pixel sizes, gaps and offsets shared by the layout, the row builder and the screen. Heights here
 * are row heights passed to widgets and added to the running y position. Offsets named
 * *_TOP_OFFSET are measured up from the screen's bottom edge. Values named *_MIN and *_MAX clamp
 * sizes derived from the screen.
 */
package dev.welvotra.elytrahud.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenLayoutConstants {
    public static final int CAPTION_WIDTH = 66;
    public static final int SCROLLBAR_WIDTH = 4;
    public static final int SCROLLBAR_GAP = 2;
    public static final int ROW_GAP = 6;
    public static final int CONTROL_GAP = 4;
    public static final int CHIP_HEIGHT = 18;
    public static final int SEGMENT_HEIGHT = 18;
    public static final int GRID_HEIGHT = 30;
    public static final int SLIDER_HEIGHT = 18;
    public static final int CONTENT_WIDTH_MIN = 300;
    public static final int CONTENT_WIDTH_MAX = 360;
    public static final int CONTENT_SIDE_MARGIN = 40;
    public static final int PANEL_PADDING = 6;
    public static final int PANEL_VERTICAL_PADDING = 5;
    public static final int TITLE_TOP = 8;
    public static final int PREVIEW_TOP = 22;
    public static final int PREVIEW_HEIGHT_MIN = 34;
    public static final int PREVIEW_HEIGHT_MAX = 56;
    public static final int PREVIEW_HEIGHT_DIVISOR = 6;
    public static final int PREVIEW_BOTTOM_GAP = 8;
    public static final int SCROLL_AREA_MIN_HEIGHT = 24;
    /**
     * The footer band starts this far above the bottom; the scroll area stops FOOTER_GAP above it.
     */
    public static final int FOOTER_TOP_OFFSET = 28;
    public static final int FOOTER_GAP = 6;
    public static final int ACTIONS_TOP_OFFSET = 26;
    public static final int BUTTON_HEIGHT = 20;
    public static final int DONE_BUTTON_WIDTH = 90;
    public static final int SIDE_BUTTON_MAX_WIDTH = 96;
    /**
     * Taken from the content width before halving it between the two side buttons, leaving room
     * for the centred Done button.
     */
    public static final int SIDE_BUTTON_RESERVED_WIDTH = 100;
    public static final int PART_CHIP_COUNT = 4;
    public static final int PART_CHIP_GAP = 4;
    /**
     * Y used to park rows scrolled out of view; the screen compares against this exact value to
     * skip drawing and hit testing them.
     */
    public static final int OFFSCREEN_Y = -10000;
}
