// Stand-in for Mojang's Brigadier command library: a node of the command tree with its children
// and the command it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    public T then(final ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(final Command<S> command) {
        this.command = command;
        return getThis();
    }

    /**
     * Whether this node takes the word, putting what it parsed into the arguments; a word of the
     * right kind but out of bounds throws.
     */
    public abstract boolean accepts(String word, Map<String, Object> parsed) throws CommandSyntaxException;

    protected abstract T getThis();
}
