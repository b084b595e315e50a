/*
 * Mutable holder of the HUD settings, with field initializers as defaults and Lombok-generated
 * getters and setters. The store hands out and accepts copies made by createAndGetCopy, and
 * clampToValidValues repairs null enums and out-of-range numbers after a file is read or an edit
 * is saved.
 */
package dev.welvotra.elytrahud.config;

import dev.welvotra.elytrahud.math.NumberClamp;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class ElytraHudConfig {
    private boolean enabled = true;
    private boolean detectAccessorySlotElytra = true;
    private ElytraHudVisibility visibility = ElytraHudVisibility.EQUIPPED;
    private ElytraHudAnchor anchor = ElytraHudAnchor.TOP_LEFT;
    private int xOffset = 6;
    private int yOffset = 6;
    private int scale = 100;
    private boolean showIcon = true;
    private boolean showDurabilityBar = true;
    private DurabilityReadout durabilityReadout = DurabilityReadout.PERCENT;
    private boolean showRockets = true;
    private boolean showSpeed = true;
    private boolean colorByDurability = true;
    /**
     * Holds RGB only; clampToValidValues clears any alpha bits.
     */
    private int textColor = 0x00FFFFFF;
    private int backgroundOpacity = 110;
    private boolean lowDurabilityWarning = true;
    private int lowDurabilityPercent = 15;

    public static ElytraHudConfig getDefaults() {
        return new ElytraHudConfig();
    }

    /**
     * Copies each field by assignment; all are primitives or enum constants, so the copy shares no
     * mutable state with this object.
     */
    public ElytraHudConfig createAndGetCopy() {
        ElytraHudConfig copy = new ElytraHudConfig();
        copy.enabled = enabled;
        copy.detectAccessorySlotElytra = detectAccessorySlotElytra;
        copy.visibility = visibility;
        copy.anchor = anchor;
        copy.xOffset = xOffset;
        copy.yOffset = yOffset;
        copy.scale = scale;
        copy.showIcon = showIcon;
        copy.showDurabilityBar = showDurabilityBar;
        copy.durabilityReadout = durabilityReadout;
        copy.showRockets = showRockets;
        copy.showSpeed = showSpeed;
        copy.colorByDurability = colorByDurability;
        copy.textColor = textColor;
        copy.backgroundOpacity = backgroundOpacity;
        copy.lowDurabilityWarning = lowDurabilityWarning;
        copy.lowDurabilityPercent = lowDurabilityPercent;
        return copy;
    }

    /**
     * Null enums are restored first, then each integer goes through NumberClamp with its
     * ConfigLimitConstants bounds, and the text color is masked.
     */
    public void clampToValidValues() {
        restoreMissingEnums();
        xOffset = NumberClamp.clampToRange(xOffset, ConfigLimitConstants.X_OFFSET_MIN, ConfigLimitConstants.X_OFFSET_MAX);
        yOffset = NumberClamp.clampToRange(yOffset, ConfigLimitConstants.Y_OFFSET_MIN, ConfigLimitConstants.Y_OFFSET_MAX);
        scale = NumberClamp.clampToRange(scale, ConfigLimitConstants.SCALE_MIN, ConfigLimitConstants.SCALE_MAX);
        // Masking instead of clamping keeps the RGB value and strips the alpha byte, e.g.
        // 0x80FF0000 becomes 0x00FF0000.
        textColor &= ConfigLimitConstants.TEXT_COLOR_MASK;
        backgroundOpacity = NumberClamp.clampToRange(backgroundOpacity, ConfigLimitConstants.BACKGROUND_OPACITY_MIN, ConfigLimitConstants.BACKGROUND_OPACITY_MAX);
        lowDurabilityPercent = NumberClamp.clampToRange(lowDurabilityPercent, ConfigLimitConstants.LOW_DURABILITY_PERCENT_MIN, ConfigLimitConstants.LOW_DURABILITY_PERCENT_MAX);
    }

    /**
     * A JSON null or an enum name Gson does not recognize can leave these fields null after a
     * read; each is reset to the same default its field initializer uses.
     */
    private void restoreMissingEnums() {
        if (visibility == null) {
            visibility = ElytraHudVisibility.EQUIPPED;
        }
        if (anchor == null) {
            anchor = ElytraHudAnchor.TOP_LEFT;
        }
        if (durabilityReadout == null) {
            durabilityReadout = DurabilityReadout.PERCENT;
        }
    }
}
