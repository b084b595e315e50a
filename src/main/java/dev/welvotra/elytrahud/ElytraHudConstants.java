/*
 * Holds the shared string identifiers: the mod id, the display name, the short command alias and
 * the HUD overlay id.
 */
package dev.welvotra.elytrahud;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ElytraHudConstants {
    public static final String MOD_ID = "elytrahud";
    public static final String MOD_NAME = "Elytra HUD";
    public static final String COMMAND_ALIAS = "ehud";
    public static final String HUD_OVERLAY_ID = "hud";
}
