/*
 * Wires the mod's client side together at startup. A single entry method registers the accessory
 * providers, the tick, command and key listeners, the HUD overlay layer and a config-screen
 * factory, in that order.
 */
package dev.welvotra.elytrahud.client;

import dev.welvotra.elytrahud.client.accessory.ElytraHudAccessoryBridges;
import dev.welvotra.elytrahud.client.render.ForgeElytraHudOverlay;
import dev.welvotra.elytrahud.client.ui.ElytraHudConfigScreen;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

@UtilityClass
public final class ForgeElytraHudClientBootstrap
{
    public static void installClientHooks()
    {
        ElytraHudAccessoryBridges.registerAvailableProviders();
        ForgeElytraHudClientRegistration.registerClientHooks();
        ForgeElytraHudOverlay.registerHudHook();
        // The factory is registered on the current mod loading context, and each time it is asked
        // for a screen it builds a config screen whose parent is the screen that opened it.
        ModLoadingContext.get().registerExtensionPoint(
            ConfigScreenHandler.ConfigScreenFactory.class,
            () -> new ConfigScreenHandler.ConfigScreenFactory(ForgeElytraHudClientBootstrap::createAndGetConfigScreen));
    }

    /**
     * Takes the game instance because the factory signature requires it, but only the parent
     * screen is used.
     */
    private static Screen createAndGetConfigScreen(
        final Minecraft minecraft,
        final Screen parent
    )
    {
        return new ElytraHudConfigScreen(parent);
    }
}
