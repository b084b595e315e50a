// Stand-in for Mojang's Brigadier command library: holds the registered root commands and runs
// typed input through the tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(final LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /**
     * Walks the words of the input down the tree, a literal before an argument at each step, and
     * runs the command of the node the last word reached.
     */
    public int execute(final String input, final S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> parsed = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = findChild(children, word, parsed);
            if (next == null)
                throw new CommandSyntaxException(node == null
                        ? "Unknown or incomplete command: " + input
                        : "Incorrect argument for command: " + word);
            node = next;
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, parsed));
    }

    private ArgumentBuilder<S, ?> findChild(final List<ArgumentBuilder<S, ?>> children, final String word,
            final Map<String, Object> parsed) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children)
            if (child instanceof LiteralArgumentBuilder && child.accepts(word, parsed))
                return child;
        for (ArgumentBuilder<S, ?> child : children)
            if (!(child instanceof LiteralArgumentBuilder) && child.accepts(word, parsed))
                return child;
        return null;
    }
}
