// Stand-in for Mojang's Brigadier command library: the source and the parsed arguments of a run.
package com.mojang.brigadier.context;

import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CommandContext<S> {
    @Getter
    private final S source;
    private final Map<String, Object> arguments;

    public <V> V getArgument(final String name, final Class<V> type) {
        Object value = arguments.get(name);
        if (value == null)
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A value of another type throws ClassCastException here, where Brigadier throws
        // IllegalArgumentException.
        return type.cast(value);
    }
}
