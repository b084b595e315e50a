/*
 * Reads one boolean setting out of a passed-in config object.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigBooleanGetter {
    boolean getValue(ElytraHudConfig config);
}
