/*
 * Holds the one live config behind synchronized methods, loads it from config/elytrahud.json under
 * the game directory, and writes it back on each change. Callers only ever get or pass copies, and
 * each saveConfig call stores a clamped copy. Until initializeAndLoad runs, configPath is null, so
 * loads and saves skip the disk and only in-memory defaults are used.
 */
package dev.welvotra.elytrahud.config;

import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;

import java.io.IOException;
import java.nio.file.Path;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

@UtilityClass
public class ElytraHudConfigStore {
    Path configPath;
    Logger logger;
    ElytraHudConfig config = ElytraHudConfig.getDefaults();

    /**
     * Runs once; later calls return at once because configPath is already set.
     */
    public synchronized void initializeAndLoad(Path gameDirectory, Logger modLogger) {
        if (configPath != null) {
            return;
        }

        logger = modLogger;
        configPath = gameDirectory.resolve("config").resolve("elytrahud.json");
        loadFromDisk();
    }

    public synchronized ElytraHudConfig getConfigSnapshot() {
        return config.createAndGetCopy();
    }

    public synchronized void saveConfig(ElytraHudConfig newConfig) {
        ElytraHudConfig copy = newConfig.createAndGetCopy();
        copy.clampToValidValues();
        config = copy;
        saveToDisk();
    }

    /**
     * Works on a copy so a mutation that throws leaves the live config unchanged; the nested
     * saveConfig copies and clamps once more.
     */
    public synchronized void mutateConfig(ConfigMutation mutation) {
        ElytraHudConfig copy = config.createAndGetCopy();
        mutation.mutateConfig(copy);
        saveConfig(copy);
    }

    public synchronized void reloadConfig() {
        loadFromDisk();
    }

    private void loadFromDisk() {
        if (configPath == null) {
            return;
        }

        // Reset first so a failed or null read ends with defaults rather than the previous values.
        config = ElytraHudConfig.getDefaults();
        if (!ElytraHudConfigFile.isPresent(configPath)) {
            // A missing file is created holding the defaults.
            saveToDisk();
            return;
        }

        try {
            ElytraHudConfig loaded = ElytraHudConfigFile.readAndGetConfig(configPath);
            if (loaded != null) {
                loaded.clampToValidValues();
                config = loaded;
            }
        } catch (IOException | RuntimeException exception) {
            // The file is left as it is so a hand edit can still be fixed.
            warn("Failed to load {} config, using defaults", exception);
        }
    }

    private void saveToDisk() {
        if (configPath == null) {
            return;
        }

        try {
            ElytraHudConfigFile.writeConfig(configPath, config);
        } catch (IOException exception) {
            warn("Failed to save {} config", exception);
        }
    }

    private void warn(String message, Exception exception) {
        if (logger != null) {
            // MOD_ID fills the {} placeholder, and SLF4J logs the trailing exception with its
            // stack trace.
            logger.warn(message, MOD_ID, exception);
        }
    }
}
