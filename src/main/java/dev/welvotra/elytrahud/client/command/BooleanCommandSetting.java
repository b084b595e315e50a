/*
 * Pairs a command name and a label translation key with a getter and setter on the config. This
 * lets the command tree read and write one boolean option without knowing which field it is.
 */
package dev.welvotra.elytrahud.client.command;

import dev.welvotra.elytrahud.config.ConfigBooleanGetter;
import dev.welvotra.elytrahud.config.ConfigBooleanSetter;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class BooleanCommandSetting {

    @Getter
    private final String name;
    @Getter
    private final String labelKey;
    private final ConfigBooleanGetter getter;
    private final ConfigBooleanSetter setter;

    public boolean getValue(final ElytraHudConfig config) {
        return getter.getValue(config);
    }

    /**
     * This only changes the config object passed in. The command tree persists the change by
     * calling it inside mutateConfig.
     */
    public void setValue(final ElytraHudConfig config, final boolean value) {
        setter.setValue(config, value);
    }
}
