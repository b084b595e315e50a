// Stand-in for Architectury's ClientGuiEvent: fired each frame to draw over the in-game HUD.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>();

    interface RenderHud {
        void renderHud(GuiGraphicsExtractor graphics, float tickDelta);
    }
}
