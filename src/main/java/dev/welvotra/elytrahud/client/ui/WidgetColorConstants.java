/*
 * Collects the ARGB colors the custom widgets fill, border and write text with. Values whose top
 * byte is below FF are translucent and blend over earlier fills, which the hover and gloss
 * overlays rely on.
 */
package dev.welvotra.elytrahud.client.ui;

import lombok.experimental.UtilityClass;

/** The control-widget color constants shared by custom-drawn controls and owners. */
@UtilityClass
public final class WidgetColorConstants {

    public static final int ACCENT = 0xFF4C8DF0;

    public static final int ON_FILL = 0xFF2F8A4E;
    public static final int ON_BORDER = 0xFF5BC77E;
    public static final int OFF_FILL = 0x66222A33;
    public static final int OFF_BORDER = 0x3CFFFFFF;

    public static final int TRACK = 0x80000000;
    public static final int HOVER = 0x26FFFFFF;
    public static final int GLOSS = 0x44FFFFFF;

    public static final int SEGMENT_DIVIDER = 0x40000000;

    public static final int TEXT_SELECTED = 0xFFFFFFFF;
    public static final int TEXT_DIM = 0xFF969CA4;

    public static final int NAME_TEXT = 0xFF8FC0F0;

    /** The anchor-grid palette. */
    public static final int GRID_FRAME = 0xFF0E0E12;

    /**
     * Surface drawn inside the GRID_FRAME ring of the anchor grid's miniature screen; the two
     * marker colors are for non-current cells, hovered or idle.
     */
    public static final int GRID_SURFACE = 0xFF273340;
    public static final int GRID_MARKER_HOVERED = 0xAAFFFFFF;
    public static final int GRID_MARKER_IDLE = 0x4DFFFFFF;
}
