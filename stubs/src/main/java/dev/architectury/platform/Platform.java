// Stand-in for Architectury's Platform: the game folder, as the host was started with it.
package dev.architectury.platform;

import java.nio.file.Path;

import lombok.Getter;
import lombok.Setter;

public final class Platform {
    @Getter
    @Setter
    private static Path gameFolder = Path.of(".");
}
