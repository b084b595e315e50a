/*
 * Adds the mod's HUD as a named layer in Forge's layered GUI drawing. The layer sits above the
 * chat overlay inside the post-sleep stack, and each draw hands the graphics context to the HUD
 * renderer.
 */
package dev.welvotra.elytrahud.client.render;

import static dev.welvotra.elytrahud.ElytraHudConstants.HUD_OVERLAY_ID;
import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import lombok.experimental.UtilityClass;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

@UtilityClass
public final class ForgeElytraHudOverlay
{
    /**
     * The namespaced layer id is built once from the mod id and overlay id constants.
     */
    private static final Identifier HUD_LAYER = Identifier.fromNamespaceAndPath(MOD_ID, HUD_OVERLAY_ID);

    public static void registerHudHook()
    {
        AddGuiOverlayLayersEvent.BUS.addListener(ForgeElytraHudOverlay::onAddGuiOverlayLayers);
    }

    private static void onAddGuiOverlayLayers(final AddGuiOverlayLayersEvent event)
    {
        // The delta tracker is dropped, so the renderer gets no partial-tick timing.
        event.getLayeredDraw().addAbove(
            ForgeLayeredDraw.POST_SLEEP_STACK,
            HUD_LAYER,
            ForgeLayeredDraw.CHAT_OVERLAY,
            (guiGraphics, deltaTracker) -> ElytraHudRenderer.render(guiGraphics));
    }
}
