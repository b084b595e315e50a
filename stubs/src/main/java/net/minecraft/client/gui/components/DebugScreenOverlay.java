// Stand-in for Minecraft's DebugScreenOverlay: whether the F3 debug screen is shown.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }

    /** What F3 does. */
    public void toggleOverlay() {
        shown = !shown;
    }
}
