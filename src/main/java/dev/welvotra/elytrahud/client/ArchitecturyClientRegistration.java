/*
 * Wires client behaviour into Architectury's platform events: key mappings, a post-tick handler,
 * HUD rendering and client commands, with each one forwarded to the controller, renderer or
 * command tree.
 */
package dev.welvotra.elytrahud.client;

import static dev.welvotra.elytrahud.ElytraHudConstants.COMMAND_ALIAS;
import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.elytrahud.client.command.ElytraHudCommandTree;
import dev.welvotra.elytrahud.client.render.ElytraHudRenderer;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ArchitecturyClientRegistration {
    public static void registerClientHooks() {
        ElytraHudClientController.registerKeyMappings(KeyMappingRegistry::register);
        ClientTickEvent.CLIENT_POST.register(ElytraHudClientController::runClientTick);
        // The render listener drops the partial-tick delta, because the renderer is passed only
        // the graphics context.
        ClientGuiEvent.RENDER_HUD.register((graphics, delta) -> ElytraHudRenderer.render(graphics));

        // The same tree is built twice, once under the mod id and once under the short alias. Each
        // subcommand therefore works under both roots, for example "elytrahud status" and "ehud
        // status".
        ClientCommandRegistrationEvent.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ElytraHudCommandTree.createAndGetRootCommand(MOD_ID));
            dispatcher.register(ElytraHudCommandTree.createAndGetRootCommand(COMMAND_ALIAS));
        });
    }
}
