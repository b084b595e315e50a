/*
 * One selectable value of a multi-choice setting: the literal typed in the command, its display
 * key, and the config change it applies.
 */
package dev.welvotra.elytrahud.client.command;

import dev.welvotra.elytrahud.config.ConfigMutation;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public final class ConfigOptionChoice {
    private final String id;
    private final String translationKey;
    private final ConfigMutation mutation;
}
