package dev.welvotra.elytrahud.client.accessory;

import dev.welvotra.elytrahud.client.hud.AccessoryElytraProviders;

import lombok.experimental.UtilityClass;

import net.neoforged.fml.ModList;

/**
 * Adds accessory-slot elytra lookups only for mods that are present.
 */
@UtilityClass
public class ElytraHudAccessoryBridges {
    public static void registerAvailableProviders() {
        // Checked before touching each provider so its API classes are never loaded without the
        // mod.
        if (ModList.get().isLoaded("trinkets_updated")) {
            AccessoryElytraProviders.addProvider(new TrinketsElytraProvider());
        }
        if (ModList.get().isLoaded("accessories")) {
            AccessoryElytraProviders.addProvider(new AccessoriesElytraProvider());
        }
    }
}
