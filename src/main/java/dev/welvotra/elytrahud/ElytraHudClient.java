/*
 * Client-only entry point. On construction it registers the key, tick, HUD and command hooks, adds
 * the accessory elytra providers whose mods are present, and offers the settings screen as this
 * mod's config screen.
 */
package dev.welvotra.elytrahud;

import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import dev.welvotra.elytrahud.client.ArchitecturyClientRegistration;
import dev.welvotra.elytrahud.client.accessory.ElytraHudAccessoryBridges;
import dev.welvotra.elytrahud.client.ui.ElytraHudConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = MOD_ID, dist = Dist.CLIENT)
public final class ElytraHudClient {

    public ElytraHudClient(final ModContainer container) {
        ArchitecturyClientRegistration.registerClientHooks();
        ElytraHudAccessoryBridges.registerAvailableProviders();

        // The factory ignores the Minecraft instance and builds a new settings screen on each
        // call, passing the calling screen in as the parent.
        container.registerExtensionPoint(IConfigScreenFactory.class, (minecraft, parent) ->
                new ElytraHudConfigScreen(parent));
    }
}
