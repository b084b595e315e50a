/*
 * Builds the chat text for the status command, plus the shared on/off words. The status line reads
 * one config snapshot and fills a translation with six arguments in a fixed order: enabled,
 * visibility, anchor, scale, rockets and speed.
 */
package dev.welvotra.elytrahud.client.command;

import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

@UtilityClass
public class ElytraHudStatusText {

    public static Component getStatusComponent() {
        ElytraHudConfig snapshot = ElytraHudConfigStore.getConfigSnapshot();
        // The argument order lines up with the placeholders of elytrahud.command.status, so
        // reordering it here would move values into the wrong fields.
        return Component.translatable(
                "elytrahud.command.status",
                getOnOffComponent(snapshot.isEnabled()),
                Component.translatable(snapshot.getVisibility().getTranslationKey()),
                Component.translatable(snapshot.getAnchor().getTranslationKey()),
                snapshot.getScale(),
                getOnOffComponent(snapshot.isShowRockets()),
                getOnOffComponent(snapshot.isShowSpeed())
        );
    }

    public static Component getOnOffComponent(final boolean value) {
        return Component.translatable(value ? "elytrahud.value.on" : "elytrahud.value.off");
    }
}
