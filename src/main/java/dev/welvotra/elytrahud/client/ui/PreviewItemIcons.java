/*
 * Lazily builds the two itemstacks the preview passes to the HUD renderer and caches them in
 * static fields, so later calls return the same instances.
 */
package dev.welvotra.elytrahud.client.ui;

import dev.welvotra.elytrahud.client.hud.ElytraHudItemIcons;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Owns and returns the stable preview itemstacks rendered by the settings-screen preview. */
@UtilityClass
public final class PreviewItemIcons {

    static ItemStack elytra;
    static ItemStack rocket;

    public static ItemStack getPreviewElytra() {
        // The damage is applied to a local stack before it is stored, so this getter caches the
        // elytra only after its durability matches the sample data.
        if (elytra == null) {
            final ItemStack stack = new ItemStack(Items.ELYTRA);
            ElytraHudItemIcons.applyDurabilityFraction(
                    stack, PreviewConstants.SAMPLE.getDurabilityFraction());
            elytra = stack;
        }
        return elytra;
    }

    public static ItemStack getPreviewRocket() {
        if (rocket == null) {
            rocket = new ItemStack(Items.FIREWORK_ROCKET);
        }
        return rocket;
    }
}
