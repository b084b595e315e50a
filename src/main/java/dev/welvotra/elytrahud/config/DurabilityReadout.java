/*
 * Durability readout choices, each with an id that builds its translation key and a getNext that
 * cycles through them.
 */
package dev.welvotra.elytrahud.config;

import lombok.Getter;

@Getter
public enum DurabilityReadout implements TranslatableConfigOption {
    PERCENT("percent"),
    VALUE("value"),
    HIDDEN("hidden");

    private final String id;

    DurabilityReadout(String id) {
        this.id = id;
    }

    @Override
    public String getTranslationKey() {
        return "elytrahud.readout." + id;
    }

    /**
     * Wraps by declaration order: PERCENT to VALUE to HIDDEN, then back to PERCENT.
     */
    public DurabilityReadout getNext() {
        DurabilityReadout[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
