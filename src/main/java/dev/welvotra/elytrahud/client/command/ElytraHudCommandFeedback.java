package dev.welvotra.elytrahud.client.command;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/**
 * Shows the reply of a client command in the player's chat.
 */
@UtilityClass
public class ElytraHudCommandFeedback {
    /**
     * The reply goes out as a system message, so it shows in chat; with no player it is dropped.
     */
    public static void sendFeedback(final Component message) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Client commands run only in a world, but a missing player must not fail the command.
        if (player != null)
            player.sendSystemMessage(message);
    }
}
