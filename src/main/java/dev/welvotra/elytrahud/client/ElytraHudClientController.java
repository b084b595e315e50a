/*
 * Handles the two client key bindings and the delayed opening of the settings screen. Both keys
 * start unbound, are handed to a registrar at startup, and are polled once per client tick. The
 * toggle key flips the stored enabled flag and shows an overlay message. The settings key and
 * requestOpenSettings only set a pending flag, which a later tick turns into an open screen once
 * no other screen is showing.
 */
package dev.welvotra.elytrahud.client;

import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import com.mojang.blaze3d.platform.InputConstants;

import dev.welvotra.elytrahud.client.ui.ElytraHudConfigScreen;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import java.util.function.Consumer;

import lombok.experimental.UtilityClass;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

@UtilityClass
public class ElytraHudClientController {

    /**
     * Both key mappings are grouped under this category, identified by the mod-id namespace and
     * "keys".
     */
    private static final KeyMapping.Category KEY_CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "keys"));

    /**
     * Uses the unknown key code as its default, so the key has no binding until the player assigns
     * one.
     */
    private static final KeyMapping TOGGLE_HUD_KEY = new KeyMapping(
            "elytrahud.key.toggle_hud",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            KEY_CATEGORY
    );

    private static final KeyMapping OPEN_SETTINGS_KEY = new KeyMapping(
            "elytrahud.key.open_settings",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            KEY_CATEGORY
    );

    /**
     * Set by the settings key or by requestOpenSettings, and cleared only when the screen actually
     * opens. A request made while another screen is open therefore waits until that screen is
     * gone.
     */
    static boolean pendingOpenSettings;

    public static void registerKeyMappings(final Consumer<KeyMapping> registrar) {
        registrar.accept(TOGGLE_HUD_KEY);
        registrar.accept(OPEN_SETTINGS_KEY);
    }

    public static void requestOpenSettings() {
        ElytraHudClientController.pendingOpenSettings = true;
    }

    public static void runClientTick(final Minecraft minecraft) {
        // A null client makes the tick a no-op, so queued clicks and the pending flag stay
        // untouched until a later call.
        if (minecraft == null)
            return;

        // Each queued click is drained on its own, so two presses within one tick toggle twice and
        // end in the original state.
        while (TOGGLE_HUD_KEY.consumeClick())
            toggleHudAndNotify(minecraft);

        while (OPEN_SETTINGS_KEY.consumeClick())
            pendingOpenSettings = true;

        // The screen opens only when no screen is showing, so it never replaces one the player
        // already has open.
        if (pendingOpenSettings && minecraft.gui.screen() == null) {
            pendingOpenSettings = false;
            minecraft.gui.setScreen(new ElytraHudConfigScreen(null));
        }
    }

    private static void toggleHudAndNotify(final Minecraft minecraft) {
        // The new state is read back from a fresh snapshot after the mutation rather than computed
        // locally, so the message reflects what the store holds.
        ElytraHudConfigStore.mutateConfig(config -> config.setEnabled(!config.isEnabled()));

        ElytraHudConfig snapshot = ElytraHudConfigStore.getConfigSnapshot();
        // Without a player, the toggle is still applied and saved through the store, but no
        // message is shown.
        if (minecraft.player != null) {
            minecraft.player.sendOverlayMessage(Component.translatable(
                    snapshot.isEnabled() ? "elytrahud.message.toggled_on" : "elytrahud.message.toggled_off"
            ));
        }
    }
}
