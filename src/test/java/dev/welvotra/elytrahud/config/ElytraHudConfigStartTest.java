/*
 * Starts the test game once in a temporary game folder and keeps the config text written at start.
 * It then checks that this text holds the defaults, that out-of-range or invalid values are
 * clamped or replaced on reload, and that a malformed file leaves the defaults in memory while the
 * file stays as written. All tests share the one config file and the store, so each later test
 * rewrites the file before it reloads.
 */
package dev.welvotra.elytrahud.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import dev.welvotra.elytrahud.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElytraHudConfigStartTest {
    @TempDir
    static Path gameFolder;
    static Path file;
    static String writtenAtStart;

    @BeforeAll
    static void start() throws IOException {
        TestGame.start(gameFolder);
        file = TestGame.getConfigFile(gameFolder);
        // Read here, before any test rewrites the file, so the first test sees exactly what start
        // wrote.
        writtenAtStart = Files.readString(file);
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() {
        // Compared as parsed JSON trees, so key order and spacing in the file do not matter.
        assertEquals(new Gson().toJsonTree(ElytraHudConfig.getDefaults()), JsonParser.parseString(writtenAtStart));
    }

    @Test
    void valuesOutOfRangeLoadClamped() throws IOException {
        // -15584170 is 0xFF123456 as a signed int; the expected 0x123456 shows that the top byte
        // is dropped. The unknown anchor, the null visibility and the absent durability readout
        // come back as TOP_LEFT, EQUIPPED and PERCENT, while the valid showSpeed is kept.
        Files.writeString(file, "{\"scale\": 500, \"xOffset\": -5, \"yOffset\": 999, \"backgroundOpacity\": 300,"
                + " \"lowDurabilityPercent\": -1, \"textColor\": -15584170, \"anchor\": \"NOWHERE\","
                + " \"visibility\": null, \"showSpeed\": false}");
        ElytraHudConfigStore.reloadConfig();

        ElytraHudConfig loaded = ElytraHudConfigStore.getConfigSnapshot();
        assertEquals(200, loaded.getScale());
        assertEquals(0, loaded.getXOffset());
        assertEquals(200, loaded.getYOffset());
        assertEquals(255, loaded.getBackgroundOpacity());
        assertEquals(0, loaded.getLowDurabilityPercent());
        assertEquals(0x123456, loaded.getTextColor());
        assertEquals(ElytraHudAnchor.TOP_LEFT, loaded.getAnchor());
        assertEquals(ElytraHudVisibility.EQUIPPED, loaded.getVisibility());
        assertEquals(DurabilityReadout.PERCENT, loaded.getDurabilityReadout());
        assertFalse(loaded.isShowSpeed());
    }

    @Test
    void brokenFileFallsBackToTheDefaultsAndIsKept() throws IOException {
        // Scale is set to 150 first, so the 100 expected after the reload is neither the old value
        // nor the 120 in the cut-off file.
        ElytraHudConfigStore.mutateConfig(config -> config.setScale(150));
        Files.writeString(file, "{\"scale\": 120,");
        ElytraHudConfigStore.reloadConfig();

        assertEquals(100, ElytraHudConfigStore.getConfigSnapshot().getScale());
        // The broken text is still there, so the failed load did not rewrite the file.
        assertEquals("{\"scale\": 120,", Files.readString(file));
    }
}
