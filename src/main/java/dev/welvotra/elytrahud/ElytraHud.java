/*
 * Common mod entry point. When the loader constructs it, it loads the stored configuration from
 * the game folder and then logs that the mod has started.
 */
package dev.welvotra.elytrahud;

import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_ID;
import static dev.welvotra.elytrahud.ElytraHudConstants.MOD_NAME;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(MOD_ID)
public final class ElytraHud {
    private static final Logger LOGGER = LogUtils.getLogger();

    public ElytraHud() {
        // The config load runs before the log line, so the message is written only after loading
        // has returned.
        ElytraHudConfigStore.initializeAndLoad(Platform.getGameFolder(), LOGGER);

        LOGGER.info("{} initialized", MOD_NAME);
    }
}
