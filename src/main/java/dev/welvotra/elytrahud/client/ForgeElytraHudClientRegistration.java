/*
 * Subscribes client handlers to Forge event buses. Each post-tick event goes to the controller
 * with the game instance. Key mappings are registered through the event's own register method. The
 * command tree is registered twice, once under the mod id and once under the alias constant.
 */
package dev.welvotra.elytrahud.client;

import static dev.welvotra.elytrahud.ElytraHudConstants.COMMAND_ALIAS;
import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import dev.welvotra.elytrahud.client.command.ElytraHudCommandTree;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;

@UtilityClass
public final class ForgeElytraHudClientRegistration
{
    public static void registerClientHooks()
    {
        // The game instance is fetched on every post-tick event rather than being captured once.
        TickEvent.ClientTickEvent.Post.BUS.addListener(event -> ElytraHudClientController.runClientTick(Minecraft.getInstance()));
        RegisterClientCommandsEvent.BUS.addListener(ForgeElytraHudClientRegistration::onRegisterClientCommands);
        RegisterKeyMappingsEvent.BUS.addListener(event -> ElytraHudClientController.registerKeyMappings(event::register));
    }

    private static void onRegisterClientCommands(final RegisterClientCommandsEvent event)
    {
        // The tree builder runs once for each root name, so there are two separate root commands
        // built by the same factory.
        event.getDispatcher().register(ElytraHudCommandTree.createAndGetRootCommand(MOD_ID));
        event.getDispatcher().register(ElytraHudCommandTree.createAndGetRootCommand(COMMAND_ALIAS));
    }
}
