// Stand-in for Minecraft's AbstractSliderButton: a slider whose value, 0 to 1, follows the x of a
// click on it.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Only a click moves this stub's slider; unlike the game's AbstractSliderButton, it has no drag or
 * arrow-key handling.
 */
public abstract class AbstractSliderButton extends AbstractWidget {
    private static final int HANDLE_WIDTH = 8;

    protected double value;

    public AbstractSliderButton(final int x, final int y, final int width, final int height, final Component message, final double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /** The handle's centre follows the mouse, half a handle in from either end. */
    @Override
    public void onClick(final MouseButtonEvent event, final boolean doubleClick) {
        double clicked = (event.x() - (getX() + HANDLE_WIDTH / 2)) / (double) (getWidth() - HANDLE_WIDTH);
        double previous = value;
        value = Math.max(0.0, Math.min(1.0, clicked));
        if (value != previous)
            applyValue();
        updateMessage();
    }

    @Override
    protected void extractWidgetRenderState(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float partialTick) {
        int right = getX() + getWidth(), bottom = getY() + getHeight();
        graphics.fill(getX(), getY(), right, bottom, 0xFF000000);
        graphics.fill(getX() + 1, getY() + 1, right - 1, bottom - 1, 0xFF303030);
        int handleX = getX() + (int) (value * (getWidth() - HANDLE_WIDTH));
        graphics.fill(handleX, getY(), handleX + HANDLE_WIDTH, bottom, isHovered ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.fill(handleX + 1, getY() + 1, handleX + HANDLE_WIDTH - 1, bottom - 1, 0xFF6F6F6F);
        graphics.centeredText(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, 0xFFFFFFFF);
    }
}
