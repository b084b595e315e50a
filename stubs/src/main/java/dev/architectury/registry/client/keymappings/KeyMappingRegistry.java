// Stand-in for Architectury's KeyMappingRegistry: the key mappings handed to the game.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistry {
    @Getter
    private static final List<KeyMapping> mappings = new ArrayList<>();

    public static void register(final KeyMapping mapping) {
        mappings.add(mapping);
    }
}
