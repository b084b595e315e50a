/*
 * Reads and writes the config as pretty-printed JSON through one shared Gson instance, with no
 * validation, so clamping is left to the caller.
 */
package dev.welvotra.elytrahud.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ElytraHudConfigFile {
    /**
     * HTML escaping is off so characters such as < and = stay literal in the written file.
     */
    private final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    public boolean isPresent(Path path) {
        return Files.exists(path);
    }

    /**
     * Gson returns null for an empty file, so callers must check the result.
     */
    public ElytraHudConfig readAndGetConfig(Path path) throws IOException {
        try (Reader reader = Files.newBufferedReader(path)) {
            return GSON.fromJson(reader, ElytraHudConfig.class);
        }
    }

    public void writeConfig(Path path, ElytraHudConfig config) throws IOException {
        // Creates the config folder first, because newBufferedWriter does not create missing
        // parent directories.
        Files.createDirectories(path.getParent());
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(config, writer);
        }
    }
}
