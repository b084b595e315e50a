package dev.welvotra.elytrahud.client.ui.widget;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Drawing helpers shared by the custom-drawn controls. */
@UtilityClass
public final class WidgetPainter {

    /** The client's font, which every control measures and draws its labels with. */
    public static Font getFont() {
        return Minecraft.getInstance().font;
    }

    /**
     * A one-pixel outline just inside the rectangle; right and bottom are exclusive, as in fill, so
     * the sides are drawn between the top and bottom lines.
     */
    public static void drawBorder(
            final GuiGraphicsExtractor graphics,
            final int left,
            final int top,
            final int right,
            final int bottom,
            final int color) {
        graphics.fill(left, top, right, top + 1, color);
        graphics.fill(left, bottom - 1, right, bottom, color);
        // The sides run from top + 1 to bottom - 1 so no corner pixel is filled twice. For left 0,
        // top 0, right 10, bottom 4, each side is 2 pixels tall.
        graphics.fill(left, top + 1, left + 1, bottom - 1, color);
        graphics.fill(right - 1, top + 1, right, bottom - 1, color);
    }
}
