/*
 * Draws a clickable chip whose look follows a boolean read from a supplier each frame, and runs a
 * callback on each click. The chip stores no state of its own, so a click appears as a change only
 * after the callback updates what the supplier reads. Layers go in this order: state fill, a gloss
 * row when on, a translucent hover overlay, the border, and the label last, so the border and text
 * stay above the hover tint.
 */
package dev.welvotra.elytrahud.client.ui.widget;

import dev.welvotra.elytrahud.client.ui.WidgetColorConstants;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A rectangular toggle chip with a solid fill when on and a translucent fill when off.
 */
public final class ToggleChipWidget extends AbstractWidget {

    /** Reads the state this chip displays. */
    private final BooleanSupplier value;

    private final Runnable onToggle;

    public ToggleChipWidget(
            final int x,
            final int y,
            final int width,
            final int height,
            final Component label,
            final BooleanSupplier value,
            final Runnable onToggle) {
        super(x, y, width, height, label);
        this.value = value;
        this.onToggle = onToggle;
    }

    @Override
    protected void extractWidgetRenderState(
            final GuiGraphicsExtractor graphics,
            final int mouseX,
            final int mouseY,
            final float partialTick) {
        final int left = getX();
        final int top = getY();
        final int right = left + getWidth();
        final int bottom = top + getHeight();
        // Read once per frame and reused for fill, gloss, border and label color, so all four
        // agree within the frame.
        final boolean on = this.value.getAsBoolean();
        graphics.fill(
                left,
                top,
                right,
                bottom,
                on ? WidgetColorConstants.ON_FILL : WidgetColorConstants.OFF_FILL);
        if (on) {
            graphics.fill(left, top, right, top + 1, WidgetColorConstants.GLOSS);
        }
        if (this.isHovered) {
            // The hover tint covers the whole chip after the state fill; it is translucent, so the
            // on or off color still shows underneath.
            graphics.fill(left, top, right, bottom, WidgetColorConstants.HOVER);
        }
        WidgetPainter.drawBorder(
                graphics,
                left,
                top,
                right,
                bottom,
                on ? WidgetColorConstants.ON_BORDER : WidgetColorConstants.OFF_BORDER);
        drawLabel(graphics, on);
    }

    @Override
    public void onClick(final MouseButtonEvent event, final boolean doubleClick) {
        // Runs on every click the widget receives, double-click or not; the actual change of state
        // happens inside the callback.
        this.onToggle.run();
    }

    @Override
    protected void updateWidgetNarration(final NarrationElementOutput output) {
        // No narration output.
    }

    private void drawLabel(final GuiGraphicsExtractor graphics, final boolean on) {
        final Font font = WidgetPainter.getFont();
        final Component label = getMessage();
        // Centers the label horizontally: a 60-wide chip with a 40-pixel label starts it 10 pixels
        // in. Vertically the line is centered, then shifted one pixel lower.
        final int labelX = getX() + (getWidth() - font.width(label)) / 2;
        final int labelY = getY() + (getHeight() - font.lineHeight) / 2 + 1;
        final int color =
                on ? WidgetColorConstants.TEXT_SELECTED : WidgetColorConstants.TEXT_DIM;
        graphics.text(font, label, labelX, labelY, color, true);
    }
}
