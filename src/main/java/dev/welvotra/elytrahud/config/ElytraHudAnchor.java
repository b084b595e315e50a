/*
 * Six placement choices, each mapped to right, bottom and horizontal-center flags that getOriginX
 * and getOriginY turn into the panel's top-left pixel position inside an area. Each also builds
 * its translation key from its id, and getNext cycles through them in declaration order.
 */
package dev.welvotra.elytrahud.config;

import lombok.Getter;

@Getter
public enum ElytraHudAnchor implements TranslatableConfigOption {
    TOP_LEFT("top_left", false, false, false),
    TOP_CENTER("top_center", false, false, true),
    TOP_RIGHT("top_right", true, false, false),
    BOTTOM_LEFT("bottom_left", false, true, false),
    BOTTOM_CENTER("bottom_center", false, true, true),
    BOTTOM_RIGHT("bottom_right", true, true, false);

    private final String id;
    private final boolean right;
    private final boolean bottom;
    private final boolean centerX;

    ElytraHudAnchor(String id, boolean right, boolean bottom, boolean centerX) {
        this.id = id;
        this.right = right;
        this.bottom = bottom;
        this.centerX = centerX;
    }

    @Override
    public String getTranslationKey() {
        return "elytrahud.anchor." + id;
    }

    public ElytraHudAnchor getNext() {
        ElytraHudAnchor[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    /**
     * Centered anchors ignore the offset, and right anchors measure it in from the right edge,
     * e.g. area 400, panel 100, offset 6 gives 294.
     */
    public int getOriginX(int areaWidth, int panelWidth, int offset) {
        if (centerX) {
            // Rounds half the free width, e.g. (400 - 101) / 2 = 149.5 becomes 150.
            return Math.round((areaWidth - panelWidth) / 2F);
        }

        return right ? areaWidth - panelWidth - offset : offset;
    }

    /**
     * Bottom anchors measure the offset up from the lower edge, and the result goes negative when
     * the panel plus offset is taller than the area.
     */
    public int getOriginY(int areaHeight, int panelHeight, int offset) {
        return bottom ? areaHeight - panelHeight - offset : offset;
    }
}
