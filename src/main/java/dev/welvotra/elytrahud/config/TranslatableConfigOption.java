/*
 * Lets option enums expose a stable id and a translation key.
 */
package dev.welvotra.elytrahud.config;

public interface TranslatableConfigOption {
    String getId();

    String getTranslationKey();
}
