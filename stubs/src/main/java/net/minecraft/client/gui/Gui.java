// Stand-in for the part of Minecraft's client that shows screens and the in-game HUD, at a GUI
// size of 427 by 240 (a 1280 by 720 window at GUI scale 3).
package net.minecraft.client.gui;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

@RequiredArgsConstructor
public class Gui {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public final Hud hud = new Hud();
    private final Minecraft minecraft;
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    /** Shows the screen, laid out for the GUI size; null closes the open one. */
    public void setScreen(final Screen screen) {
        this.screen = screen;
        if (screen != null)
            screen.init(minecraft, WIDTH, HEIGHT);
    }

    /** The in-game HUD; F1 hides it. */
    @Getter
    @Setter
    public static class Hud {
        private boolean hidden;
    }
}
