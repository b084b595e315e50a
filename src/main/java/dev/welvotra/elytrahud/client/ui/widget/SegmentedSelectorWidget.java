/*
 * Draws a row of labelled segments, one per option, and reports the segment under a click as an
 * index. The widget holds no selection: each frame asks the supplier for the current index and
 * marks the matching segment, and a click only hands the computed index to the consumer. Segment
 * edges come from SegmentedSelectorGeometry, so neighbouring segments share a boundary column.
 */
package dev.welvotra.elytrahud.client.ui.widget;

import dev.welvotra.elytrahud.client.ui.SegmentedSelectorGeometry;
import dev.welvotra.elytrahud.client.ui.WidgetColorConstants;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A compact inline selector that renders options as equal-width segments. Highlights the selected
 * segment in the accent color and fills hovered segments with a translucent highlight.
 */
public final class SegmentedSelectorWidget extends AbstractWidget {

    /** One label per segment, rendered in order from left to right. */
    private final Component[] options;

    private final IntSupplier selectedIndex;
    private final IntConsumer onSelect;

    public SegmentedSelectorWidget(
            final int x,
            final int y,
            final int width,
            final int height,
            final Component[] options,
            final IntSupplier selectedIndex,
            final IntConsumer onSelect) {
        // The first option becomes the widget message, or an empty component when the array has no
        // options.
        super(x, y, width, height, options.length > 0 ? options[0] : Component.empty());
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    protected void extractWidgetRenderState(
            final GuiGraphicsExtractor graphics,
            final int mouseX,
            final int mouseY,
            final float partialTick) {
        // Track and border go down before the segments, so the segment fills, dividers and labels
        // land on top of them.
        graphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), WidgetColorConstants.TRACK);
        WidgetPainter.drawBorder(
                graphics,
                getX(),
                getY(),
                getX() + getWidth(),
                getY() + getHeight(),
                WidgetColorConstants.OFF_BORDER);

        // Read once per frame; an index outside 0 to options.length - 1 leaves every segment drawn
        // as unselected.
        final int current = this.selectedIndex.getAsInt();
        for (int index = 0; index < this.options.length; index++) {
            drawSegment(graphics, index, index == current, mouseX, mouseY);
        }
    }

    @Override
    public void onClick(final MouseButtonEvent event, final boolean doubleClick) {
        // The geometry clamps the index into the option range, so any click on the widget reports
        // a segment, and onSelect fires even if that segment is already selected.
        this.onSelect.accept(
                SegmentedSelectorGeometry.getSegmentIndexAt(
                        event.x(), getX(), getWidth(), this.options.length));
    }

    @Override
    protected void updateWidgetNarration(final NarrationElementOutput output) {
        // No narration output.
    }

    private void drawSegment(
            final GuiGraphicsExtractor graphics,
            final int index,
            final boolean selected,
            final int mouseX,
            final int mouseY) {
        // With width 90 and three options, the segments run 0-30, 30-60 and 60-90 from getX();
        // with width 100 they run 0-33, 33-66 and 66-100.
        final int startX =
                SegmentedSelectorGeometry.getSegmentStartX(
                        getX(), getWidth(), index, this.options.length);
        final int endX =
                SegmentedSelectorGeometry.getSegmentEndX(
                        getX(), getWidth(), index, this.options.length);
        final int top = getY();
        final int bottom = getY() + getHeight();
        if (selected) {
            // Fills are inset one pixel from the segment edges and from the widget's top and
            // bottom, leaving the border and boundary columns uncovered.
            graphics.fill(
                    startX + 1,
                    top + 1,
                    endX - 1,
                    bottom - 1,
                    WidgetColorConstants.ACCENT);
            // A one-pixel gloss row over the top of the accent fill.
            graphics.fill(
                    startX + 1,
                    top + 1,
                    endX - 1,
                    top + 2,
                    WidgetColorConstants.GLOSS);
        } else if (isSegmentHovered(startX, endX, mouseX, mouseY)) {
            graphics.fill(
                    startX + 1,
                    top + 1,
                    endX - 1,
                    bottom - 1,
                    WidgetColorConstants.HOVER);
        }
        // A divider sits on each segment's start column except the first, and is skipped for the
        // selected segment; the segment after the selected one still draws its divider at the
        // shared boundary.
        if (index > 0 && !selected) {
            graphics.fill(
                    startX,
                    top + 2,
                    startX + 1,
                    bottom - 2,
                    WidgetColorConstants.SEGMENT_DIVIDER);
        }
        drawLabel(graphics, index, selected, startX, endX);
    }

    private void drawLabel(
            final GuiGraphicsExtractor graphics,
            final int index,
            final boolean selected,
            final int startX,
            final int endX) {
        final Font font = WidgetPainter.getFont();
        final Component label = this.options[index];
        // Centers the label on the segment midpoint: a segment from 30 to 60 with a 12-pixel label
        // gives x = 45 - 6 = 39.
        final int labelX = (startX + endX) / 2 - font.width(label) / 2;
        final int labelY = getY() + (getHeight() - font.lineHeight) / 2 + 1;
        final int color =
                selected ? WidgetColorConstants.TEXT_SELECTED : WidgetColorConstants.TEXT_DIM;
        graphics.text(font, label, labelX, labelY, color, true);
    }

    private boolean isSegmentHovered(
            final int startX, final int endX, final int mouseX, final int mouseY) {
        // Half-open on both axes, so a mouse on a shared boundary column counts for the segment to
        // its right.
        return this.isHovered
                && mouseX >= startX
                && mouseX < endX
                && mouseY >= getY()
                && mouseY < getY() + getHeight();
    }
}
