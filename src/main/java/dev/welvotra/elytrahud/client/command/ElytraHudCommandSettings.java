/*
 * Declares the option tables that the command tree turns into subcommands: seven booleans, five
 * bounded integers and three enum options. Each entry binds a command name and translation key to
 * config accessors. Integer entries also carry the minimum and maximum that become the argument
 * range. Enum entries are built by expanding each enum's values into choices whose mutation sets
 * that constant, so a new enum constant automatically becomes a new command literal.
 */
package dev.welvotra.elytrahud.client.command;

import dev.welvotra.elytrahud.config.ConfigLimitConstants;
import dev.welvotra.elytrahud.config.ConfigOptionSetter;
import dev.welvotra.elytrahud.config.DurabilityReadout;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudVisibility;
import dev.welvotra.elytrahud.config.TranslatableConfigOption;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ElytraHudCommandSettings {

    /**
     * The names are the words typed after the root, and some differ from the config field. For
     * example, "showBar" drives showDurabilityBar and "lowWarning" drives lowDurabilityWarning.
     */
    public static final List<BooleanCommandSetting> BOOLEAN_SETTINGS = List.of(
            new BooleanCommandSetting("enabled", "elytrahud.config.enabled",
                    ElytraHudConfig::isEnabled, ElytraHudConfig::setEnabled),
            new BooleanCommandSetting("showIcon", "elytrahud.config.show_icon",
                    ElytraHudConfig::isShowIcon, ElytraHudConfig::setShowIcon),
            new BooleanCommandSetting("showBar", "elytrahud.config.show_bar",
                    ElytraHudConfig::isShowDurabilityBar, ElytraHudConfig::setShowDurabilityBar),
            new BooleanCommandSetting("showRockets", "elytrahud.config.show_rockets",
                    ElytraHudConfig::isShowRockets, ElytraHudConfig::setShowRockets),
            new BooleanCommandSetting("showSpeed", "elytrahud.config.show_speed",
                    ElytraHudConfig::isShowSpeed, ElytraHudConfig::setShowSpeed),
            new BooleanCommandSetting("colorByDurability", "elytrahud.config.color_by_durability",
                    ElytraHudConfig::isColorByDurability, ElytraHudConfig::setColorByDurability),
            new BooleanCommandSetting("lowWarning", "elytrahud.config.low_warning",
                    ElytraHudConfig::isLowDurabilityWarning, ElytraHudConfig::setLowDurabilityWarning)
    );

    /**
     * The bounds come from ConfigLimitConstants and become the integer argument's range. The
     * parser rejects an out-of-range number before any setter runs.
     */
    public static final List<IntegerCommandSetting> INTEGER_SETTINGS = List.of(
            new IntegerCommandSetting("scale", "elytrahud.config.scale",
                    ConfigLimitConstants.SCALE_MIN, ConfigLimitConstants.SCALE_MAX,
                    ElytraHudConfig::getScale, ElytraHudConfig::setScale),
            new IntegerCommandSetting("backgroundOpacity", "elytrahud.config.background_opacity",
                    ConfigLimitConstants.BACKGROUND_OPACITY_MIN, ConfigLimitConstants.BACKGROUND_OPACITY_MAX,
                    ElytraHudConfig::getBackgroundOpacity, ElytraHudConfig::setBackgroundOpacity),
            new IntegerCommandSetting("xOffset", "elytrahud.config.x_offset",
                    ConfigLimitConstants.X_OFFSET_MIN, ConfigLimitConstants.X_OFFSET_MAX,
                    ElytraHudConfig::getXOffset, ElytraHudConfig::setXOffset),
            new IntegerCommandSetting("yOffset", "elytrahud.config.y_offset",
                    ConfigLimitConstants.Y_OFFSET_MIN, ConfigLimitConstants.Y_OFFSET_MAX,
                    ElytraHudConfig::getYOffset, ElytraHudConfig::setYOffset),
            new IntegerCommandSetting("lowThreshold", "elytrahud.config.low_threshold",
                    ConfigLimitConstants.LOW_DURABILITY_PERCENT_MIN, ConfigLimitConstants.LOW_DURABILITY_PERCENT_MAX,
                    ElytraHudConfig::getLowDurabilityPercent, ElytraHudConfig::setLowDurabilityPercent)
    );

    /**
     * Enum options carry only a setter. Commands can choose a value but cannot query the current
     * one, and the "position" command sets the anchor.
     */
    public static final List<EnumCommandSetting> ENUM_SETTINGS = List.of(
            createAndGetEnumSetting("visibility", "elytrahud.config.visibility",
                    ElytraHudVisibility.values(), ElytraHudConfig::setVisibility),
            createAndGetEnumSetting("position", "elytrahud.config.anchor",
                    ElytraHudAnchor.values(), ElytraHudConfig::setAnchor),
            createAndGetEnumSetting("readout", "elytrahud.config.readout",
                    DurabilityReadout.values(), ElytraHudConfig::setDurabilityReadout)
    );

    /**
     * The type bound requires both an enum and the getId and getTranslationKey methods, so each
     * constant supplies its own command literal and label.
     */
    private static <T extends Enum<T> & TranslatableConfigOption> EnumCommandSetting createAndGetEnumSetting(
            final String name,
            final String labelKey,
            final T[] values,
            final ConfigOptionSetter<T> setter
    ) {
        List<ConfigOptionChoice> choices = new ArrayList<>(values.length);
        // Each lambda captures its own constant, so running a visibility choice calls
        // setVisibility with exactly that constant. The choices follow values(), which is
        // declaration order.
        for (T value : values) {
            choices.add(new ConfigOptionChoice(value.getId(), value.getTranslationKey(),
                    config -> setter.setValue(config, value)));
        }

        // The immutable copy means the setting's choice list cannot be changed after construction.
        return new EnumCommandSetting(name, labelKey, List.copyOf(choices));
    }
}
