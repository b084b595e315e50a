/*
 * Writes one integer setting into a passed-in config object.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigIntegerSetter {
    void setValue(ElytraHudConfig config, int value);
}
