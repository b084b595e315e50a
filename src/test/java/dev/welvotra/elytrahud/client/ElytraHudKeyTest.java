package dev.welvotra.elytrahud.client;

import static dev.welvotra.elytrahud.TestGame.MINECRAFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.TestGame;
import dev.welvotra.elytrahud.client.ui.ElytraHudConfigScreen;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Presses the mod's two key mappings through TestGame and checks what follows. The toggle key
 * flips the stored enabled flag and reports the new state on the action-bar overlay. The settings
 * key opens the config screen only once no other screen is open, and only once per press.
 */
class ElytraHudKeyTest {
    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() {
        TestGame.start(gameFolder);
    }

    @Test
    void togglePressFlipsTheHudAndSaysSo() {
        // The defaults start enabled, so the first press hides the HUD; index 0 is this player's
        // first overlay message.
        TestGame.press("elytrahud.key.toggle_hud");
        assertFalse(ElytraHudConfigStore.getConfigSnapshot().isEnabled());
        assertEquals("Elytra HUD hidden", MINECRAFT.player.getOverlayMessages().get(0).getString());

        TestGame.press("elytrahud.key.toggle_hud");
        assertTrue(ElytraHudConfigStore.getConfigSnapshot().isEnabled());
        assertEquals("Elytra HUD shown", MINECRAFT.player.getOverlayMessages().get(1).getString());
    }

    @Test
    void settingsPressOpensTheScreenOnceNoOtherScreenIsOpen() {
        // An anonymous Screen subclass stands in for any other open screen.
        Screen chat = new Screen(Component.literal("Chat")) { };
        MINECRAFT.gui.setScreen(chat);
        TestGame.press("elytrahud.key.open_settings");
        // With another screen open, the press and the extra tick both leave it in place.
        TestGame.tick();
        assertSame(chat, MINECRAFT.gui.screen());

        MINECRAFT.gui.setScreen(null);
        TestGame.tick();
        // Once nothing is open, the next tick opens the settings screen, so the press was held
        // until then rather than dropped.
        assertInstanceOf(ElytraHudConfigScreen.class, MINECRAFT.gui.screen());

        MINECRAFT.gui.setScreen(null);
        TestGame.tick();
        // After it is closed, a further tick opens nothing, because one press opens the screen
        // only once.
        assertNull(MINECRAFT.gui.screen());
    }
}
