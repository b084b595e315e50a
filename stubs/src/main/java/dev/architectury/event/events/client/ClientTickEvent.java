// Stand-in for Architectury's ClientTickEvent: fired after each client tick.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<ClientTickEvent> CLIENT_POST = new Event<>();

    void tick(Minecraft minecraft);
}
