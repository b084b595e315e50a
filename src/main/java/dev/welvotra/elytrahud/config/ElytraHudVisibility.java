/*
 * Three visibility choices, each with an id that builds its translation key and a getNext that
 * cycles through them.
 */
package dev.welvotra.elytrahud.config;

import lombok.Getter;

@Getter
public enum ElytraHudVisibility implements TranslatableConfigOption {
    ALWAYS("always"),
    EQUIPPED("equipped"),
    GLIDING("gliding");

    private final String id;

    ElytraHudVisibility(String id) {
        this.id = id;
    }

    @Override
    public String getTranslationKey() {
        return "elytrahud.visibility." + id;
    }

    /**
     * Cycles ALWAYS to EQUIPPED to GLIDING, then wraps back to ALWAYS.
     */
    public ElytraHudVisibility getNext() {
        ElytraHudVisibility[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
