/*
 * Packed ARGB colours, with alpha in the top byte, for the config screen's backdrop, title,
 * captions, scroll panel and scrollbar fills.
 */
package dev.welvotra.elytrahud.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenColorConstants {
    public static final int SCREEN_BACKGROUND = 0xC0101014;
    public static final int TITLE = 0xFFFFFFFF;
    public static final int CAPTION = 0xFFBFC4CC;
    public static final int PANEL_BACKGROUND = 0x66000000;
    public static final int PANEL_EDGE = 0x26FFFFFF;
    public static final int SCROLL_TRACK = 0x44000000;
    public static final int SCROLL_THUMB = 0xCCFFFFFF;
}
