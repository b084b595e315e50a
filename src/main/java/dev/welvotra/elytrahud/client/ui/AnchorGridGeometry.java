/*
 * Maps a grid of three columns and two rows onto the anchor enum's constants in row-major order,
 * and turns a mouse position into the anchor under it. Cell width comes from the fixed grid width;
 * cell height comes from the caller's widget height. Both sizes leave out the padding on each
 * side.
 */
package dev.welvotra.elytrahud.client.ui;

import dev.welvotra.elytrahud.config.ElytraHudAnchor;

import lombok.experimental.UtilityClass;

@UtilityClass
public class AnchorGridGeometry {
    public static final int COLUMNS = 3;
    public static final int ROWS = 2;
    public static final int PAD = 3;
    public static final int GRID_WIDTH = 56;
    public static final int SELECTED_MARKER_INSET = 2;
    public static final int MARKER_MAX_WIDTH = 9;
    public static final int MARKER_MAX_HEIGHT = 4;
    public static final int MARKER_INSET = 4;
    public static final int NAME_GAP = 8;

    public static int getCellWidth() {
        // (56 - 6) / 3 = 16 pixels; integer division drops the 2-pixel remainder.
        return (GRID_WIDTH - PAD * 2) / COLUMNS;
    }

    public static int getCellHeight(int widgetHeight) {
        return (widgetHeight - PAD * 2) / ROWS;
    }

    public static ElytraHudAnchor getAnchorAt(int row, int column) {
        // Relies on the enum listing its constants row by row: row 1, column 2 gives index 5.
        return ElytraHudAnchor.values()[row * COLUMNS + column];
    }

    public static ElytraHudAnchor findAndGetClickedAnchor(double mouseX, double mouseY, int widgetX, int widgetY, int widgetHeight) {
        int relativeX = (int) mouseX - widgetX - PAD;
        int relativeY = (int) mouseY - widgetY - PAD;

        // Only the horizontal extent is rejected; relativeX 48 or 49 still passes and gives column
        // 3, which the clamp below pulls back to 2.
        if (relativeX < 0 || relativeX >= GRID_WIDTH - PAD * 2) return null;

        int column = Math.max(0, Math.min(COLUMNS - 1,
                relativeX / Math.max(1, getCellWidth()))
        );
        // Rows are clamped instead of rejected, so clicks above or below the grid snap to the
        // nearest row; Math.max(1, ...) avoids dividing by zero when the widget is under 8 pixels
        // tall.
        int row = Math.max(0, Math.min(ROWS - 1,
                relativeY / Math.max(1, getCellHeight(widgetHeight)))
        );

        return getAnchorAt(row, column);
    }
}
