package dev.welvotra.elytrahud.client.hud.paint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/**
 * Checks the HUD colours: the three-stop durability ramp, the per-channel blend and the alpha
 * replacement, and the palette for the background and the bar. The pulse check samples the real
 * clock for one pulse period, because the bar's warning colour changes with the time.
 */
class HudPaintRulesTest {
    private static final int LOW = 0xFFE2473B, MID = 0xFFE7B416, HIGH = 0xFF5CD65C;

    @Test
    void durabilityRampRunsFromLowThroughMidToHigh() {
        // Fractions below 0 clamp to the first stop and above 1 to the last; 0.25 and 0.75 fall
        // halfway between neighbouring stops.
        assertEquals(LOW, ElytraHudColors.getDurabilityColor(-1.0F));
        assertEquals(ElytraHudColors.getBlendedColor(LOW, MID, 0.5F), ElytraHudColors.getDurabilityColor(0.25F));
        assertEquals(MID, ElytraHudColors.getDurabilityColor(0.5F));
        assertEquals(ElytraHudColors.getBlendedColor(MID, HIGH, 0.5F), ElytraHudColors.getDurabilityColor(0.75F));
        assertEquals(HIGH, ElytraHudColors.getDurabilityColor(2.0F));
    }

    @Test
    void blendWorksPerChannelWithinTheRatioAndAlphaWraps() {
        // Each 8-bit channel is blended on its own, and 127.5 comes out as 0x80.
        assertEquals(0x80808080, ElytraHudColors.getBlendedColor(0x00000000, 0xFFFFFFFF, 0.5F));
        assertEquals(0x00808000, ElytraHudColors.getBlendedColor(0x00FF0000, 0x0000FF00, 0.5F));
        // The ratio is clamped to 0..1, so -1 returns the first colour and 3 the second.
        assertEquals(0xFF0000FF, ElytraHudColors.getBlendedColor(0xFF0000FF, 0x00FF0000, -1.0F));
        assertEquals(0x00FF0000, ElytraHudColors.getBlendedColor(0xFF0000FF, 0x00FF0000, 3.0F));
        // The alpha replaces the top byte of the colour, and only its low 8 bits count, so 256
        // gives 0.
        assertEquals(0x80123456, ElytraHudColors.getColorWithAlpha(0x123456, 0x80));
        assertEquals(0x00123456, ElytraHudColors.getColorWithAlpha(0xFF123456, 256));
    }

    @Test
    void barTakesTheRampOrTheTextColorAndPulsesWhenLow() {
        ElytraHudConfig config = ElytraHudConfig.getDefaults();
        // By default the background is black with an alpha of 0x6E.
        assertEquals(0x6E000000, HudColorPalette.getBackgroundColor(config));
        assertEquals(HIGH, HudColorPalette.getBarColor(config, getData(432)));
        config.setColorByDurability(false);
        config.setTextColor(0x123456);
        // With the ramp off, the bar takes the text colour at full alpha.
        assertEquals(0xFF123456, HudColorPalette.getBarColor(config, getData(432)));

        // 64 of 432 is below the default 15 percent, 65 just above it.
        config.setTextColor(0xFFFFFF);
        assertEquals(0xFFFFFFFF, HudColorPalette.getBarColor(config, getData(65)));
        boolean pulsed = false;
        // One sample could land where the pulse is at white, so sampling goes on until a colour
        // other than white appears or one pulse period ends.
        for (long end = System.currentTimeMillis() + HudPanelConstants.WARNING_PULSE_MILLIS; !pulsed && System.currentTimeMillis() < end; ) {
            int color = HudColorPalette.getBarColor(config, getData(64));
            // The pulse blends white at most 0.8 of the way to the warning red 0xFFFF3030, so green
            // and blue stay at or above 0xFF - 0.8 * (0xFF - 0x30), about 0x59.
            int green = color >> 8 & 0xFF;
            // The top 16 bits check that alpha and red are both 0xFF, while green and blue move
            // together.
            assertTrue((color >>> 16) == 0xFFFF && green == (color & 0xFF) && green >= 0x59);
            pulsed = color != 0xFFFFFFFF;
        }
        assertTrue(pulsed);
        config.setLowDurabilityWarning(false);
        // With the warning off, low durability no longer pulses the bar.
        assertEquals(0xFFFFFFFF, HudColorPalette.getBarColor(config, getData(64)));
    }

    private static ElytraHudData getData(final int durability) {
        return new ElytraHudData(true, false, durability, 432, 0, 0, ItemStack.EMPTY);
    }
}
