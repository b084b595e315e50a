// Stand-in for Architectury's Event: its listeners, called in the order they registered.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(final T listener) {
        listeners.add(listener);
    }

    /** For the host: fires the event by handing each listener to the call. */
    public void invoke(final Consumer<T> call) {
        listeners.forEach(call);
    }
}
