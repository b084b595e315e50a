// Stand-in for Architectury's ClientCommandRegistrationEvent: fired once for mods to add their
// client-side commands to the dispatcher.
package dev.architectury.event.events.client;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

import net.minecraft.commands.CommandBuildContext;

public interface ClientCommandRegistrationEvent {
    Event<ClientCommandRegistrationEvent> EVENT = new Event<>();

    void register(CommandDispatcher<ClientCommandSourceStack> dispatcher, CommandBuildContext context);

    /** Who runs a client command: the local player. */
    interface ClientCommandSourceStack {
    }
}
