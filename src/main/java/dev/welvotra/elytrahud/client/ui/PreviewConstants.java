/*
 * Holds the fixed sample HUD data plus the geometry and ARGB color values the settings preview
 * draws with.
 */
package dev.welvotra.elytrahud.client.ui;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

/** Representative values and shared visual constants for the configuration screen preview. */
@UtilityClass
public final class PreviewConstants {

    /**
     * Fixed data handed unchanged to the renderer on every preview frame; its durability fraction
     * also sets the damage on the cached preview elytra.
     */
    public static final ElytraHudData SAMPLE =
            new ElytraHudData(true, true, 337, 432, 24, 58, ItemStack.EMPTY);

    /** The panel scale used for the preview. */
    public static final float MAX_SCALE = 2.0f;

    public static final int SCENE_INSET = 2;
    /**
     * The horizon is placed this fraction of the scene height below its top, rounded: a 100-pixel
     * scene gets its horizon 62 pixels down.
     */
    public static final float HORIZON_FRACTION = 0.62f;
    public static final int CROSSHAIR_ARM = 3;

    public static final int FRAME = 0xFF000000;
    public static final int BEZEL = 0xFF3C444C;

    public static final int SKY_TOP = 0xFF3C5066;
    public static final int SKY_BOTTOM = 0xFF233444;
    public static final int GROUND = 0xFF3C5A34;
    public static final int CROSSHAIR = 0x55C8C8C8;
}
