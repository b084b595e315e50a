// Stand-in for Mojang's Brigadier command library: a true/false argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(final CommandContext<?> context, final String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(final String word) throws CommandSyntaxException {
        if (word.equals("true") || word.equals("false"))
            return Boolean.parseBoolean(word);
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
    }
}
