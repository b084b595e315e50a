/*
 * Paints the settings-screen preview card. It draws a two-layer frame, then a smaller inset scene
 * with a sky gradient, a ground band and a crosshair, and finally the real HUD renderer fed fixed
 * sample data and cached preview itemstacks. render is the single entry point: it builds a
 * PreviewScene from the frame box, and every later step draws in that scene's coordinates. The
 * panel is drawn last so it sits above the backdrop.
 */
package dev.welvotra.elytrahud.client.ui;

import dev.welvotra.elytrahud.client.hud.layout.ScreenArea;
import dev.welvotra.elytrahud.client.render.ElytraHudRenderer;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Draws the settings-screen HUD preview card from real layout, renderer, and itemstacks. */
@UtilityClass
public final class ElytraHudPreview {

    /** Draws the fixed frame and previews the renderer's logical panel layout inside it. */
    public static void render(
            final GuiGraphicsExtractor graphics,
            final Font font,
            final ElytraHudConfig config,
            final ScreenArea box) {
        // The frame is drawn before the emptiness check, so a box too small for a scene still gets
        // its border and bezel.
        drawFrame(graphics, box);

        final PreviewScene scene = PreviewScene.createAndGetScene(box);
        // The scene is inset 2 pixels on every side, so a box 4 pixels or less in either dimension
        // leaves no positive scene and nothing more is drawn.
        if (scene.isEmpty()) {
            return;
        }

        drawScene(graphics, scene);
        drawPreviewedPanel(graphics, font, config, scene);
    }

    private static void drawFrame(final GuiGraphicsExtractor graphics, final ScreenArea box) {
        final int right = box.getLeft() + box.getWidth();
        final int bottom = box.getTop() + box.getHeight();
        // The second fill is one pixel smaller on every side, so only a one-pixel FRAME ring of
        // the first fill stays visible around the BEZEL.
        graphics.fill(box.getLeft(), box.getTop(), right, bottom, PreviewConstants.FRAME);
        graphics.fill(
                box.getLeft() + 1,
                box.getTop() + 1,
                right - 1,
                bottom - 1,
                PreviewConstants.BEZEL);
    }

    private static void drawScene(
            final GuiGraphicsExtractor graphics, final PreviewScene scene) {
        // The gradient fills from the scene top down to the horizon, and the ground band takes the
        // rest, so the two meet without a gap.
        final int horizon = scene.getHorizonY();
        graphics.fillGradient(
                scene.getLeft(),
                scene.getTop(),
                scene.getRight(),
                horizon,
                PreviewConstants.SKY_TOP,
                PreviewConstants.SKY_BOTTOM);
        graphics.fill(
                scene.getLeft(),
                horizon,
                scene.getRight(),
                scene.getBottom(),
                PreviewConstants.GROUND);
        drawCrosshair(graphics, scene);
    }

    private static void drawCrosshair(
            final GuiGraphicsExtractor graphics, final PreviewScene scene) {
        final int centerX = scene.getCenterX();
        final int centerY = scene.getCenterY();
        final int arm = PreviewConstants.CROSSHAIR_ARM;
        // The fill's right and bottom edges are exclusive, hence the +1: with an arm of 3 the
        // horizontal stroke covers centerX-3 through centerX+3, seven pixels, one pixel tall.
        graphics.fill(
                centerX - arm,
                centerY,
                centerX + arm + 1,
                centerY + 1,
                PreviewConstants.CROSSHAIR);
        graphics.fill(
                centerX,
                centerY - arm,
                centerX + 1,
                centerY + arm + 1,
                PreviewConstants.CROSSHAIR);
    }

    private static void drawPreviewedPanel(
            final GuiGraphicsExtractor graphics,
            final Font font,
            final ElytraHudConfig config,
            final PreviewScene scene) {
        // Clips the renderer to the scene rectangle so a panel drawn at MAX_SCALE cannot spill
        // over the bezel; the matching disableScissor afterwards removes this clip before anything
        // else draws.
        graphics.enableScissor(
                scene.getLeft(), scene.getTop(), scene.getRight(), scene.getBottom());
        ElytraHudRenderer.renderInto(
                graphics,
                font,
                config,
                PreviewConstants.SAMPLE,
                PreviewItemIcons.getPreviewElytra(),
                PreviewItemIcons.getPreviewRocket(),
                scene.createAndGetArea(),
                PreviewConstants.MAX_SCALE);
        graphics.disableScissor();
    }
}
