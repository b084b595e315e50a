/*
 * A multi-choice option as the command tree sees it: the command name, the label key and its
 * ordered choices.
 */
package dev.welvotra.elytrahud.client.command;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public final class EnumCommandSetting {
    private final String name;
    private final String labelKey;
    private final List<ConfigOptionChoice> choices;
}
