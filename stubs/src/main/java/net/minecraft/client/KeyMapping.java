// Stand-in for Minecraft's KeyMapping: a named key binding that queues its presses until the game
// consumes them.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import lombok.Getter;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    @Getter
    private final String name;
    private int clickCount;

    /** The type and default key only matter to the controls menu, which is not stood in for. */
    public KeyMapping(final String name, final InputConstants.Type type, final int key, final Category category) {
        this.name = name;
    }

    /** Queues one press, as the game does when the bound key goes down. */
    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(final Identifier id) {
            return new Category(id);
        }
    }
}
