package dev.welvotra.elytrahud.client.command;

import dev.welvotra.elytrahud.config.ConfigIntegerGetter;
import dev.welvotra.elytrahud.config.ConfigIntegerSetter;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * An integer config value exposed to commands: its name, translation key, allowed range, plus how to
 * read and write it against the config.
 */
@Getter
@RequiredArgsConstructor
public final class IntegerCommandSetting {
	/**
	 * The name and label key are exposed through getters; the range bounds are plain fields with
	 * no check that minimum does not exceed maximum.
	 */
	private final String name;
	private final String labelKey;
	private final int minimum;
	private final int maximum;
	/**
	 * Getter and setter stay hidden so callers go through getValue and setValue with an explicit
	 * config.
	 */
	@Getter(AccessLevel.NONE)
	private final ConfigIntegerGetter getter;
	@Getter(AccessLevel.NONE)
	private final ConfigIntegerSetter setter;

	/** Reads the current value of this setting from {@code config}. */
	public int getValue(ElytraHudConfig config) {
		return this.getter.getValue(config);
	}

	/** Writes {@code value} into {@code config} for this setting. Does not validate against the range. */
	public void setValue(ElytraHudConfig config, int value) {
		// Callers must clamp to minimum and maximum themselves before writing.
		this.setter.setValue(config, value);
	}
}
