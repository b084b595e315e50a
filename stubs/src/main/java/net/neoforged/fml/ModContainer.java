// Stand-in for NeoForge's ModContainer: keeps the extensions a mod registers for the loader, such
// as its settings screen in the mod list.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public <T> void registerExtensionPoint(final Class<T> type, final T extension) {
        extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(final Class<T> type) {
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
