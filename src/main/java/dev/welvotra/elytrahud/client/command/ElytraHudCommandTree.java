/*
 * Builds the Brigadier literal tree for one root name, generic over the command source so any
 * dispatcher can take it. The bare root and "open" request the settings screen, "status" reports
 * current values, "reload" rereads the stored config, and "reset" saves the defaults. After these,
 * every entry in the three setting tables becomes a child. Boolean and integer options echo their
 * value when given no argument and set it when given one, while enum options get one literal per
 * choice. Each handler returns 1 as Brigadier's success count.
 */
package dev.welvotra.elytrahud.client.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import dev.welvotra.elytrahud.client.ElytraHudClientController;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

@UtilityClass
public class ElytraHudCommandTree {

    private static final String VALUE_ARGUMENT = "value";

    /**
     * Each call builds a separate tree from the same static tables, which is why it can be called
     * once per root literal.
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetRootCommand(final String rootLiteral) {
        LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.<S>literal(rootLiteral)
                .executes(context -> openSettings())
                .then(LiteralArgumentBuilder.<S>literal("open")
                        .executes(context -> openSettings()))
                .then(LiteralArgumentBuilder.<S>literal("status")
                        .executes(context -> sendStatus()))
                .then(LiteralArgumentBuilder.<S>literal("reload")
                        .executes(context -> reloadConfig()))
                .then(LiteralArgumentBuilder.<S>literal("reset")
                        .executes(context -> resetConfig()));

        for (BooleanCommandSetting setting : ElytraHudCommandSettings.BOOLEAN_SETTINGS)
            root.then(createAndGetBooleanCommand(setting));

        for (IntegerCommandSetting setting : ElytraHudCommandSettings.INTEGER_SETTINGS)
            root.then(createAndGetIntegerCommand(setting));

        for (EnumCommandSetting setting : ElytraHudCommandSettings.ENUM_SETTINGS)
            root.then(createAndGetEnumCommand(setting));

        return root;
    }

    /**
     * This only sets the pending flag. The controller opens the screen on a later client tick,
     * once no other screen, such as chat, is showing.
     */
    private static int openSettings() {
        ElytraHudClientController.requestOpenSettings();

        ElytraHudCommandFeedback.sendFeedback(Component.translatable("elytrahud.command.opened"));
        return 1;
    }

    private static int sendStatus() {
        ElytraHudCommandFeedback.sendFeedback(ElytraHudStatusText.getStatusComponent());
        return 1;
    }

    private static int reloadConfig() {
        ElytraHudConfigStore.reloadConfig();

        ElytraHudCommandFeedback.sendFeedback(Component.translatable("elytrahud.command.reloaded"));
        return 1;
    }

    private static int resetConfig() {
        // Reset saves a new default config instead of changing the current one, so every option,
        // the enabled flag included, goes back to its default value.
        ElytraHudConfigStore.saveConfig(ElytraHudConfig.getDefaults());

        ElytraHudCommandFeedback.sendFeedback(Component.translatable("elytrahud.command.reset"));
        return 1;
    }

    private static <S> LiteralArgumentBuilder<S> createAndGetBooleanCommand(final BooleanCommandSetting setting) {
        return LiteralArgumentBuilder.<S>literal(setting.getName())
                .executes(context -> {
                    // With no argument, the command only reads a snapshot and echoes the value.
                    // Nothing is written.
                    boolean value = setting.getValue(ElytraHudConfigStore.getConfigSnapshot());
                    return sendToggleFeedback(setting.getLabelKey(), value);
                })
                .then(RequiredArgumentBuilder.<S, Boolean>argument(VALUE_ARGUMENT, BoolArgumentType.bool())
                        .executes(context -> {
                            boolean value = BoolArgumentType.getBool(context, VALUE_ARGUMENT);
                            // The write goes through mutateConfig. The feedback reports the parsed
                            // value rather than rereading the store.
                            ElytraHudConfigStore.mutateConfig(config -> setting.setValue(config, value));
                            return sendToggleFeedback(setting.getLabelKey(), value);
                        }));
    }

    private static <S> LiteralArgumentBuilder<S> createAndGetIntegerCommand(final IntegerCommandSetting setting) {
        // The range is fixed when the tree is built. For scale, a number below SCALE_MIN or above
        // SCALE_MAX fails to parse, and the handler never runs.
        IntegerArgumentType argument = IntegerArgumentType.integer(setting.getMinimum(), setting.getMaximum());
        return LiteralArgumentBuilder.<S>literal(setting.getName())
                .executes(context -> {
                    int value = setting.getValue(ElytraHudConfigStore.getConfigSnapshot());
                    return sendValueFeedback(setting.getLabelKey(), value);
                })
                .then(RequiredArgumentBuilder.<S, Integer>argument(VALUE_ARGUMENT, argument)
                        .executes(context -> {
                            int value = IntegerArgumentType.getInteger(context, VALUE_ARGUMENT);
                            ElytraHudConfigStore.mutateConfig(config -> setting.setValue(config, value));
                            return sendValueFeedback(setting.getLabelKey(), value);
                        }));
    }

    private static <S> LiteralArgumentBuilder<S> createAndGetEnumCommand(final EnumCommandSetting setting) {
        // This literal has no executes, so typing only the option name without a choice is an
        // incomplete command.
        LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal(setting.getName());
        for (ConfigOptionChoice choice : setting.getChoices()) {
            root.then(LiteralArgumentBuilder.<S>literal(choice.getId())
                    .executes(context -> {
                        ElytraHudConfigStore.mutateConfig(choice.getMutation());

                        // The option's label key serves as the format string, with the chosen
                        // value's translated name as its single argument.
                        ElytraHudCommandFeedback.sendFeedback(Component.translatable(
                                setting.getLabelKey(),
                                Component.translatable(choice.getTranslationKey())
                        ));
                        return 1;
                    }));
        }

        return root;
    }

    private static int sendToggleFeedback(final String labelKey, final boolean value) {
        ElytraHudCommandFeedback.sendFeedback(Component.translatable(
                "elytrahud.command.updated",
                Component.translatable(labelKey),
                ElytraHudStatusText.getOnOffComponent(value)
        ));
        return 1;
    }

    private static int sendValueFeedback(final String labelKey, final int value) {
        // Unlike the toggle feedback, the label key itself receives the number as its argument,
        // rather than the generic updated message.
        ElytraHudCommandFeedback.sendFeedback(Component.translatable(labelKey, value));
        return 1;
    }
}
