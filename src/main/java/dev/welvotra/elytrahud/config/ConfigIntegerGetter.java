/*
 * Reads one integer setting out of a passed-in config object.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigIntegerGetter {
    int getValue(ElytraHudConfig config);
}
