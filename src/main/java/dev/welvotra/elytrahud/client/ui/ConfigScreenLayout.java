/*
 * Computes, once per screen size, every rectangle of the config screen. The areas are a centred
 * content column, a preview strip near the top, a scrollable area below it and a row of footer
 * buttons. The screen builds a new instance on each init and reads the results through the
 * generated getters. For example, at 427x240 the content is 360 wide from x 33, the preview is 40
 * tall, the scroll area spans y 70 to 206 and the buttons sit at y 214.
 */
package dev.welvotra.elytrahud.client.ui;

import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.*;

import dev.welvotra.elytrahud.client.hud.layout.ScreenArea;

import lombok.Getter;

@Getter
public final class ConfigScreenLayout {
    private final int contentLeft;
    private final int contentRight;
    private final int contentWidth;
    private final int controlLeft;
    private final int controlWidth;
    private final int previewLeft;
    private final int previewTop;
    private final int previewWidth;
    private final int previewHeight;
    private final int scrollAreaTop;
    private final int scrollAreaBottom;
    private final int actionsY;
    private final int sideButtonWidth;

    private ConfigScreenLayout(int screenWidth, int screenHeight) {
        // Screen width less the side margin, held between 300 and 360, so on narrow screens the
        // column can be wider than the screen.
        contentWidth = Math.max(CONTENT_WIDTH_MIN, Math.min(CONTENT_WIDTH_MAX, screenWidth - CONTENT_SIDE_MARGIN));
        contentLeft = screenWidth / 2 - contentWidth / 2;
        contentRight = contentLeft + contentWidth;
        controlLeft = contentLeft + CAPTION_WIDTH;
        // Controls start after the caption column and leave room for the gap and the scrollbar:
        // 360 - 66 - 4 - 4 = 286.
        controlWidth = contentWidth - CAPTION_WIDTH - CONTROL_GAP - SCROLLBAR_WIDTH;
        previewLeft = contentLeft;
        previewTop = PREVIEW_TOP;
        previewWidth = contentWidth;
        // One sixth of the screen height, held between 34 and 56 pixels.
        previewHeight = Math.max(PREVIEW_HEIGHT_MIN, Math.min(PREVIEW_HEIGHT_MAX, screenHeight / PREVIEW_HEIGHT_DIVISOR));

        scrollAreaTop = previewTop + previewHeight + PREVIEW_BOTTOM_GAP;
        int footerTop = screenHeight - FOOTER_TOP_OFFSET;
        // Keeps at least 24 pixels of scroll area even if that overlaps the footer on very short
        // screens.
        scrollAreaBottom = Math.max(scrollAreaTop + SCROLL_AREA_MIN_HEIGHT, footerTop - FOOTER_GAP);

        actionsY = screenHeight - ACTIONS_TOP_OFFSET;
        // Half of what remains after the reserved middle width, capped at 96: (360 - 100) / 2 =
        // 130, so 96.
        sideButtonWidth = Math.min(SIDE_BUTTON_MAX_WIDTH, (contentWidth - SIDE_BUTTON_RESERVED_WIDTH) / 2);
    }

    public static ConfigScreenLayout createAndGetLayout(int screenWidth, int screenHeight) {
        return new ConfigScreenLayout(screenWidth, screenHeight);
    }

    public ScreenArea createAndGetPreviewArea() {
        return new ScreenArea(previewLeft, previewTop, previewWidth, previewHeight);
    }

    public int getViewportHeight() {
        return scrollAreaBottom - scrollAreaTop;
    }

    public int getPanelLeft() {
        return contentLeft - PANEL_PADDING;
    }

    public int getPanelRight() {
        return contentRight + PANEL_PADDING;
    }

    public int getScrollbarX() {
        return contentRight + SCROLLBAR_GAP;
    }

    public int getPartChipWidth() {
        // Four chips with three 4-pixel gaps share the control width: (286 - 12) / 4 = 68.
        return (controlWidth - PART_CHIP_GAP * (PART_CHIP_COUNT - 1)) / PART_CHIP_COUNT;
    }
}
