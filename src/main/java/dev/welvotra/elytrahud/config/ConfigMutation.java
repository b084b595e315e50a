/*
 * Edits a working copy of the config in place before the store saves it.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigMutation {
    void mutateConfig(ElytraHudConfig config);
}
