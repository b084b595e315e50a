/*
 * Writes one boolean setting into a passed-in config object.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigBooleanSetter {
    void setValue(ElytraHudConfig config, boolean value);
}
