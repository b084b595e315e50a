package dev.welvotra.elytrahud.client.command;

import static dev.welvotra.elytrahud.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.welvotra.elytrahud.TestGame;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the mod's client command through both aliases, ehud and elytrahud, and checks three
 * things: the chat reply, the stored config and, for scale, the saved file. The tests cover a true
 * or false setting, a number with bounds, a choice from an enum, and the status, reset and reload
 * subcommands. Defaults are saved before each test, so no test depends on another's changes.
 */
class ElytraHudCommandTest {
    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() {
        TestGame.start(gameFolder);
    }

    @BeforeEach
    void restoreDefaults() {
        // Saving writes both the store and the file, so reload tests start from a file that holds
        // the defaults.
        ElytraHudConfigStore.saveConfig(ElytraHudConfig.getDefaults());
    }

    @Test
    void booleanIsSetAndRead() throws CommandSyntaxException {
        // Both aliases reach the same setting; with no value, the same subcommand replies with the
        // current value instead.
        assertEquals("Show speed: off", run("ehud showSpeed false"));
        assertFalse(ElytraHudConfigStore.getConfigSnapshot().isShowSpeed());
        assertEquals("Show speed: off", run("elytrahud showSpeed"));
        // A word that is not true or false fails in parsing and is never stored.
        assertThrows(CommandSyntaxException.class, () -> run("ehud showSpeed maybe"));
    }

    @Test
    void integerIsSetAndRefusedOutOfRange() throws Exception {
        assertEquals("Scale: 150", run("ehud scale 150"));
        // The file is written as formatted JSON, with a space after the colon.
        assertTrue(Files.readString(TestGame.getConfigFile(gameFolder)).contains("\"scale\": 150"));

        CommandSyntaxException refused = assertThrows(CommandSyntaxException.class, () -> run("elytrahud scale 201"));
        // This message comes from the bounded integer argument, so 201 is refused before the
        // command runs; 49 falls below the lower bound.
        assertEquals("Integer must not be more than 200, found 201", refused.getMessage());
        assertThrows(CommandSyntaxException.class, () -> run("ehud scale 49"));
        // Both refused values left the earlier 150 in place.
        assertEquals(150, TestGame.getScale());
    }

    @Test
    void enumChoiceIsSetAndNeedsAChoice() throws CommandSyntaxException {
        assertEquals("Position: Bottom right", run("elytrahud position bottom_right"));
        assertEquals(ElytraHudAnchor.BOTTOM_RIGHT, ElytraHudConfigStore.getConfigSnapshot().getAnchor());
        // Unlike showSpeed, position has no read-only form, so a missing choice fails, as does a
        // name that is not an anchor.
        assertThrows(CommandSyntaxException.class, () -> run("ehud position"));
        assertThrows(CommandSyntaxException.class, () -> run("ehud position middle"));
    }

    @Test
    void statusShowsTheStoredValues() throws CommandSyntaxException {
        run("ehud visibility gliding");
        run("ehud scale 75");
        run("ehud showRockets false");
        // Status prints the enabled state, visibility, position, scale as a percent, and the
        // rocket and speed flags, in that order.
        assertEquals("Elytra HUD: on, visibility: Gliding, position: Top left, scale: 75%, rockets: off, speed: on",
                run("elytrahud status"));
    }

    @Test
    void resetRestoresTheDefaults() throws CommandSyntaxException {
        run("ehud scale 60");
        run("ehud showIcon false");
        assertEquals("Elytra HUD config reset to defaults", run("elytrahud reset"));
        // Reset brings back the default scale of 100 along with the other defaults.
        assertEquals(100, TestGame.getScale());
        assertTrue(ElytraHudConfigStore.getConfigSnapshot().isShowIcon());
    }

    @Test
    void reloadPicksUpAnEditedFile() throws Exception {
        // The file is changed behind the store's back, and the store keeps serving its own copy
        // until reload reads the file again.
        Files.writeString(TestGame.getConfigFile(gameFolder), "{\"scale\": 120}");
        assertEquals(100, TestGame.getScale());
        assertEquals("Elytra HUD config reloaded", run("ehud reload"));
        assertEquals(120, TestGame.getScale());
    }
}
