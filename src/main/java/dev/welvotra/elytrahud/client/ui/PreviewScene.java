package dev.welvotra.elytrahud.client.ui;

import dev.welvotra.elytrahud.client.hud.layout.ScreenArea;

import lombok.Getter;

/**
 * Computes the drawable scene and geometric centers for the settings-screen preview panel. Derives
 * all coordinates from the fixed preview frame.
 */
@Getter
public final class PreviewScene {

    private final int left;
    private final int top;
    private final int width;
    private final int height;

    private PreviewScene(final ScreenArea box) {
        // Shrinks the box by SCENE_INSET on every side; a box 100 wide gives a scene 96 wide that
        // starts 2 pixels in.
        this.left = box.getLeft() + PreviewConstants.SCENE_INSET;
        this.top = box.getTop() + PreviewConstants.SCENE_INSET;
        this.width = box.getWidth() - 2 * PreviewConstants.SCENE_INSET;
        this.height = box.getHeight() - 2 * PreviewConstants.SCENE_INSET;
    }

    public static PreviewScene createAndGetScene(final ScreenArea box) {
        return new PreviewScene(box);
    }

    public boolean isEmpty() {
        // Callers must check this before drawing, because a negative width or height would produce
        // inverted fill rectangles.
        return this.width <= 0 || this.height <= 0;
    }

    public int getRight() {
        return this.left + this.width;
    }

    public int getBottom() {
        return this.top + this.height;
    }

    public int getHorizonY() {
        // Rounded rather than truncated; a height of 50 gives 31, the rounded value of 31.0.
        return this.top + Math.round(this.height * PreviewConstants.HORIZON_FRACTION);
    }

    public int getCenterX() {
        // Integer division puts the center left of the middle on even widths; a width of 96 gives
        // left + 48.
        return this.left + this.width / 2;
    }

    public int getCenterY() {
        return this.top + this.height / 2;
    }

    /** Creates a new area with the preview scene bounds. */
    public ScreenArea createAndGetArea() {
        // A new area is built on every call, so changes the renderer makes to it cannot alter this
        // scene.
        return new ScreenArea(this.left, this.top, this.width, this.height);
    }
}
