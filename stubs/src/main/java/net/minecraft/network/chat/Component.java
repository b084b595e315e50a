// Stand-in for Minecraft's Component: a text that is either literal or a translation key with
// arguments, resolved when it is read.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(final String key, final Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent literal(final String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
