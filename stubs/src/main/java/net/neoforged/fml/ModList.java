// Stand-in for NeoForge's ModList: which mods are loaded; this one, plus those the host names.
package net.neoforged.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    @Getter
    private final Set<String> modIds = new HashSet<>(Set.of("elytrahud"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(final String modId) {
        return modIds.contains(modId);
    }

    /** For the host: the further mods it was started with. */
    public void addLoadedMods(final Collection<String> ids) {
        modIds.addAll(ids);
    }
}
