/*
 * Writes one enum-valued, translatable option into a passed-in config object.
 */
package dev.welvotra.elytrahud.config;

@FunctionalInterface
public interface ConfigOptionSetter<T extends Enum<T> & TranslatableConfigOption> {
    void setValue(ElytraHudConfig config, T value);
}
