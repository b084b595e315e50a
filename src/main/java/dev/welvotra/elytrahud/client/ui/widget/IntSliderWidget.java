/*
 * Wraps the vanilla slider so its 0-to-1 position maps linearly onto an integer range. The label
 * is rebuilt from a translation key with the rounded value and unit, and each applied position is
 * reported to a consumer as that rounded integer.
 */
package dev.welvotra.elytrahud.client.ui.widget;

import dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/** A slider control for one integer value. */
public final class IntSliderWidget extends AbstractSliderButton {

    /** The translation-key pattern receiving one substituted value text. */
    private final String labelKey;

    private final int minimum;
    private final int maximum;

    /** The literal text appended to the value. */
    private final String unit;

    private final IntConsumer onChange;

    public IntSliderWidget(
            final int x,
            final int y,
            final int width,
            final String labelKey,
            final int minimum,
            final int maximum,
            final int initialValue,
            final String unit,
            final IntConsumer onChange) {
        super(
                x,
                y,
                width,
                ConfigScreenLayoutConstants.SLIDER_HEIGHT,
                Component.empty(),
                (double) (initialValue - minimum) / (maximum - minimum));
        this.labelKey = labelKey;
        this.minimum = minimum;
        this.maximum = maximum;
        this.unit = unit;
        this.onChange = onChange;
        // The superclass was given an empty message, so the real label is set here, after every
        // field it reads has been assigned.
        updateMessage();
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.translatable(this.labelKey, getSliderValue() + this.unit));
    }

    @Override
    protected void applyValue() {
        // The consumer receives the rounded integer rather than the raw position, so it only ever
        // sees whole values.
        this.onChange.accept(getSliderValue());
    }

    /** The integer currently represented by the continuous slider value. */
    private int getSliderValue() {
        // Rounds to the nearest integer: position 0.51 on a range of 10 to 50 gives 10 + 20.4 =
        // 30.4, reported as 30.
        return (int) Math.round(this.minimum + this.value * (this.maximum - this.minimum));
    }
}
