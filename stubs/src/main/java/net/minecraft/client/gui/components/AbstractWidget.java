// Stand-in for Minecraft's AbstractWidget: a rectangle on a screen that draws itself, knows
// whether the mouse is over it and takes the clicks that land inside it.
package net.minecraft.client.gui.components;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

@Getter
@Setter
public abstract class AbstractWidget {
    private int x;
    private int y;
    private int width;
    private int height;
    private Component message;
    protected boolean isHovered;

    public AbstractWidget(final int x, final int y, final int width, final int height, final Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float partialTick) {
        isHovered = isMouseOver(mouseX, mouseY);
        extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Only the bounds decide here: unlike the game's widget, this stub checks no active or visible
     * flag, accepts any mouse button and plays no click sound.
     */
    public boolean mouseClicked(final MouseButtonEvent event, final boolean doubleClick) {
        if (!isMouseOver(event.x(), event.y()))
            return false;
        onClick(event, doubleClick);
        return true;
    }

    public void onClick(final MouseButtonEvent event, final boolean doubleClick) {
    }

    public boolean isMouseOver(final double mouseX, final double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    protected void updateWidgetNarration(final NarrationElementOutput output) {
    }
}
