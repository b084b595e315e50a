// Stand-in for Minecraft's Screen: a full-window menu with its widgets; clicks go to the widget
// under the mouse.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    @Getter
    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(final Component title) {
        this.title = title;
    }

    /** Called when the screen is shown and again on every resize. */
    public final void init(final Minecraft minecraft, final int width, final int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(final T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float partialTick) {
        for (AbstractWidget widget : widgets)
            widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    public boolean mouseClicked(final MouseButtonEvent event, final boolean doubleClick) {
        for (AbstractWidget widget : widgets)
            if (widget.mouseClicked(event, doubleClick))
                return true;
        return false;
    }

    public boolean mouseScrolled(final double mouseX, final double mouseY, final double scrollX, final double scrollY) {
        // This stub always ignores scrolling, while the game's screen hands the scroll to the
        // widget under the mouse.
        return false;
    }

    /** Escape closes the screen. */
    public void onClose() {
        minecraft.gui.setScreen(null);
    }
}
