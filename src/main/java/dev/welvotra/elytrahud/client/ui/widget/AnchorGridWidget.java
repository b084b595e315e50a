/*
 * Draws a miniature screen with one marker per anchor cell, plus the current anchor's name beside
 * it, and turns a click into an anchor choice. The widget keeps no selection of its own: each
 * frame reads the current anchor from the supplier, and a click only reports the chosen anchor to
 * the consumer. The displayed selection therefore changes only once whatever backs the supplier is
 * updated. All cell sizes, insets and the click lookup come from AnchorGridGeometry, so drawing
 * and hit-testing share one set of measurements.
 */
package dev.welvotra.elytrahud.client.ui.widget;

import dev.welvotra.elytrahud.client.ui.AnchorGridGeometry;
import dev.welvotra.elytrahud.client.ui.WidgetColorConstants;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Six-cell anchor-position chooser drawn on a miniature screen surface. Marks non-current cells as
 * translucent dots with a hover accent; the current cell is a filled bar, and the anchor name is
 * drawn beside the grid.
 */
public final class AnchorGridWidget extends AbstractWidget {

    private final Supplier<ElytraHudAnchor> currentAnchor;
    private final Consumer<ElytraHudAnchor> onSelect;

    public AnchorGridWidget(
            final int x,
            final int y,
            final int width,
            final int height,
            final Supplier<ElytraHudAnchor> currentAnchor,
            final Consumer<ElytraHudAnchor> onSelect) {
        super(x, y, width, height, Component.translatable("elytrahud.caption.position"));
        this.currentAnchor = currentAnchor;
        this.onSelect = onSelect;
    }

    @Override
    protected void extractWidgetRenderState(
            final GuiGraphicsExtractor graphics,
            final int mouseX,
            final int mouseY,
            final float partialTick) {
        drawMiniScreen(graphics);
        // Read once per frame, so every cell compares against the same anchor and the drawn name
        // matches the highlighted cell.
        final ElytraHudAnchor active = this.currentAnchor.get();
        for (int row = 0; row < AnchorGridGeometry.ROWS; row++) {
            for (int column = 0; column < AnchorGridGeometry.COLUMNS; column++) {
                drawCell(graphics, row, column, active, mouseX, mouseY);
            }
        }
        // The name sits to the right of the grid surface, in the area that isCellHovered excludes.
        drawAnchorName(graphics, active);
    }

    @Override
    public void onClick(final MouseButtonEvent event, final boolean doubleClick) {
        // A null result means the geometry found no anchor at that point; such clicks are ignored
        // and onSelect is not called.
        final ElytraHudAnchor clicked =
                AnchorGridGeometry.findAndGetClickedAnchor(
                        event.x(), event.y(), getX(), getY(), getHeight());
        if (clicked != null) {
            this.onSelect.accept(clicked);
        }
    }

    @Override
    protected void updateWidgetNarration(final NarrationElementOutput output) {
        // No narration output.
    }

    private void drawMiniScreen(final GuiGraphicsExtractor graphics) {
        final int left = getX();
        final int top = getY();
        // The surface width is the fixed GRID_WIDTH rather than the widget width, while its height
        // follows the widget.
        final int right = left + AnchorGridGeometry.GRID_WIDTH;
        final int bottom = top + getHeight();
        graphics.fill(left, top, right, bottom, WidgetColorConstants.GRID_FRAME);
        graphics.fill(
                left + 1,
                top + 1,
                right - 1,
                bottom - 1,
                WidgetColorConstants.GRID_SURFACE);
    }

    private void drawCell(
            final GuiGraphicsExtractor graphics,
            final int row,
            final int column,
            final ElytraHudAnchor active,
            final int mouseX,
            final int mouseY) {
        final int cellWidth = AnchorGridGeometry.getCellWidth();
        final int cellHeight = AnchorGridGeometry.getCellHeight(getHeight());
        // Cells start after the PAD offset and are laid edge to edge; with a cell width of 10 and
        // PAD of 2, column 2 starts at getX() + 22.
        final int cellX = getX() + AnchorGridGeometry.PAD + column * cellWidth;
        final int cellY = getY() + AnchorGridGeometry.PAD + row * cellHeight;
        // The active cell gets a near-cell-sized accent bar, shrunk by SELECTED_MARKER_INSET, with
        // a gloss row, and returns early so it never shows the hover color.
        if (AnchorGridGeometry.getAnchorAt(row, column) == active) {
            drawMarker(
                    graphics,
                    cellX,
                    cellY,
                    cellWidth - AnchorGridGeometry.SELECTED_MARKER_INSET,
                    cellHeight - AnchorGridGeometry.SELECTED_MARKER_INSET,
                    cellWidth,
                    cellHeight,
                    WidgetColorConstants.ACCENT,
                    true);
            return;
        }
        // Non-current cells get a smaller dot: the cell size minus MARKER_INSET, capped by the max
        // width and height so large cells still show small dots.
        final int markerWidth =
                Math.min(cellWidth - AnchorGridGeometry.MARKER_INSET, AnchorGridGeometry.MARKER_MAX_WIDTH);
        final int markerHeight =
                Math.min(cellHeight - AnchorGridGeometry.MARKER_INSET, AnchorGridGeometry.MARKER_MAX_HEIGHT);
        final int color =
                isCellHovered(cellX, cellY, cellWidth, cellHeight, mouseX, mouseY)
                        ? WidgetColorConstants.GRID_MARKER_HOVERED
                        : WidgetColorConstants.GRID_MARKER_IDLE;
        drawMarker(
                graphics, cellX, cellY, markerWidth, markerHeight, cellWidth, cellHeight, color,
                false);
    }

    private void drawMarker(
            final GuiGraphicsExtractor graphics,
            final int cellX,
            final int cellY,
            final int markerWidth,
            final int markerHeight,
            final int cellWidth,
            final int cellHeight,
            final int color,
            final boolean glossy) {
        // Centers the marker with integer division, so an odd leftover pixel ends up on the right
        // or bottom: an 11-wide cell with a 4-wide marker gives an offset of 3, leaving 4 on the
        // right.
        final int markerX = cellX + (cellWidth - markerWidth) / 2;
        final int markerY = cellY + (cellHeight - markerHeight) / 2;
        graphics.fill(markerX, markerY, markerX + markerWidth, markerY + markerHeight, color);
        if (glossy) {
            // The gloss is one translucent pixel row across the marker's top, so the accent still
            // shows through it.
            graphics.fill(markerX, markerY, markerX + markerWidth, markerY + 1,
                    WidgetColorConstants.GLOSS);
        }
    }

    private void drawAnchorName(final GuiGraphicsExtractor graphics, final ElytraHudAnchor active) {
        final Font font = WidgetPainter.getFont();
        final Component name = Component.translatable(active.getTranslationKey());
        final int nameX = getX() + AnchorGridGeometry.GRID_WIDTH + AnchorGridGeometry.NAME_GAP;
        // Centers the font line in the widget height, then shifts one pixel lower: a 20-pixel
        // widget with a 9-pixel line gives an offset of 5 + 1 = 6.
        final int nameY =
                getY() + (getHeight() - font.lineHeight) / 2 + 1;
        graphics.text(font, name, nameX, nameY, WidgetColorConstants.NAME_TEXT, false);
    }

    private boolean isCellHovered(
            final int cellX,
            final int cellY,
            final int cellWidth,
            final int cellHeight,
            final int mouseX,
            final int mouseY) {
        // Needs the widget-level hover flag first, then a half-open test on the cell rectangle;
        // the last check rejects points to the right of the grid surface.
        return this.isHovered
                && mouseX >= cellX
                && mouseX < cellX + cellWidth
                && mouseY >= cellY
                && mouseY < cellY + cellHeight
                && mouseX < getX() + AnchorGridGeometry.GRID_WIDTH;
    }
}
