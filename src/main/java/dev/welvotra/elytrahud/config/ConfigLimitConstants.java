/*
 * Lower and upper bounds that ElytraHudConfig.clampToValidValues passes to NumberClamp for its
 * integer settings, plus the text color mask; Lombok's UtilityClass makes each field static.
 */
package dev.welvotra.elytrahud.config;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigLimitConstants {
    public final int X_OFFSET_MIN = 0;
    public final int X_OFFSET_MAX = 200;

    public final int Y_OFFSET_MIN = 0;
    public final int Y_OFFSET_MAX = 200;

    public final int SCALE_MIN = 50;
    public final int SCALE_MAX = 200;

    public final int BACKGROUND_OPACITY_MIN = 0;
    public final int BACKGROUND_OPACITY_MAX = 255;

    public final int LOW_DURABILITY_PERCENT_MIN = 0;
    public final int LOW_DURABILITY_PERCENT_MAX = 100;

    /**
     * Keeps only the low 24 bits, so 0xFF112233 becomes 0x00112233 and any alpha byte is dropped.
     */
    public final int TEXT_COLOR_MASK = 0x00FFFFFF;
}
