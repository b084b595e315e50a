package dev.welvotra.elytrahud.client.ui;

import static dev.welvotra.elytrahud.TestGame.MINECRAFT;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.BUTTON_HEIGHT;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.CHIP_HEIGHT;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.GRID_HEIGHT;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.ROW_GAP;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.SEGMENT_HEIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.TestGame;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;
import dev.welvotra.elytrahud.config.ElytraHudVisibility;

import java.nio.file.Path;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opens the settings screen through the bare command and clicks at coordinates taken from the
 * screen's own layout. Edits change only the screen's copy until Done saves it, and Done clamps
 * out-of-range values. Cancel leaves the store unchanged, Reset reopens the screen with the
 * defaults without saving, and the screen built for the mod list returns to its parent.
 */
class ElytraHudConfigScreenTest {
    /**
     * Computed for the same Gui size the screen gets, so the click points line up with its rows.
     */
    private static final ConfigScreenLayout LAYOUT = ConfigScreenLayout.createAndGetLayout(Gui.WIDTH, Gui.HEIGHT);
    /** Low on the buttons: the screen drops clicks on the hidden part of a row hanging under the scroll area. */
    private static final int FOOTER_Y = LAYOUT.getActionsY() + BUTTON_HEIGHT - 2;
    /**
     * Reset is clicked near the left end of the footer, Done in the middle and Cancel near the
     * right end.
     */
    private static final int RESET_X = LAYOUT.getContentLeft() + 5;
    private static final int DONE_X = Gui.WIDTH / 2;
    private static final int CANCEL_X = LAYOUT.getContentRight() - 5;

    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() {
        TestGame.start(gameFolder);
    }

    @BeforeEach
    void openSettings() throws Exception {
        ElytraHudConfigStore.saveConfig(ElytraHudConfig.getDefaults());
        MINECRAFT.gui.setScreen(null);
        // The bare command asks for the settings screen, and the tick lets it open.
        TestGame.run("ehud");
        TestGame.tick();
    }

    @Test
    void clicksChangeTheCopyAndDoneSavesThem() {
        int top = LAYOUT.getScrollAreaTop();
        // The first row's chip at the content edge toggles the enabled flag, and the next row's
        // segment control, clicked at its left end, picks ALWAYS.
        TestGame.click(LAYOUT.getContentLeft() + 5, top + 5);
        TestGame.click(LAYOUT.getControlLeft() + 5, top + CHIP_HEIGHT + ROW_GAP + 5);
        int gridTop = top + CHIP_HEIGHT + ROW_GAP + SEGMENT_HEIGHT + ROW_GAP;
        // The anchor grid is clicked 2 pixels into its third column and second row, which is
        // BOTTOM_RIGHT.
        TestGame.click(LAYOUT.getControlLeft() + AnchorGridGeometry.PAD + 2 * AnchorGridGeometry.getCellWidth() + 2,
                gridTop + AnchorGridGeometry.PAD + AnchorGridGeometry.getCellHeight(GRID_HEIGHT) + 2);
        // The store is still untouched, because the clicks changed only the screen's copy.
        assertTrue(ElytraHudConfigStore.getConfigSnapshot().isEnabled());

        TestGame.click(DONE_X, FOOTER_Y);
        ElytraHudConfig saved = ElytraHudConfigStore.getConfigSnapshot();
        assertFalse(saved.isEnabled());
        assertEquals(ElytraHudVisibility.ALWAYS, saved.getVisibility());
        assertEquals(ElytraHudAnchor.BOTTOM_RIGHT, saved.getAnchor());
        assertNull(MINECRAFT.gui.screen());
        assertEquals("Elytra HUD settings saved", MINECRAFT.player.getOverlayMessages().get(0).getString());
    }

    @Test
    void doneSavesClampedValues() {
        ElytraHudConfig outOfRange = ElytraHudConfig.getDefaults();
        outOfRange.setScale(500);
        outOfRange.setXOffset(-4);
        // The screen is built straight from an out-of-range copy with no parent, so only Done can
        // bring the values into range.
        MINECRAFT.gui.setScreen(new ElytraHudConfigScreen(null, outOfRange));
        TestGame.click(DONE_X, FOOTER_Y);
        // Done stores 500 as 200 and -4 as 0.
        assertEquals(200, TestGame.getScale());
        assertEquals(0, ElytraHudConfigStore.getConfigSnapshot().getXOffset());
    }

    @Test
    void cancelLeavesTheStoreAsItWas() {
        TestGame.click(LAYOUT.getContentLeft() + 5, LAYOUT.getScrollAreaTop() + 5);
        // Cancel throws away the toggled flag.
        TestGame.click(CANCEL_X, FOOTER_Y);
        assertTrue(ElytraHudConfigStore.getConfigSnapshot().isEnabled());
        assertNull(MINECRAFT.gui.screen());
    }

    @Test
    void resetReopensWithTheDefaultsWithoutSaving() {
        ElytraHudConfigStore.mutateConfig(config -> config.setScale(150));
        // Built from the stored config, so it starts at scale 150.
        MINECRAFT.gui.setScreen(new ElytraHudConfigScreen(null));
        Screen edited = MINECRAFT.gui.screen();
        TestGame.click(RESET_X, FOOTER_Y);
        assertNotSame(edited, MINECRAFT.gui.screen());
        // Reset opened a new screen, but the store keeps 150 until Done.
        assertEquals(150, TestGame.getScale());

        TestGame.click(DONE_X, FOOTER_Y);
        assertEquals(100, TestGame.getScale());
    }

    @Test
    void modListScreenReturnsToItsParent() {
        Screen modList = new Screen(Component.literal("Mods")) { };
        // The client entry point registers this factory on the container; the screen it builds is
        // given the mod list as its parent.
        Screen settings = TestGame.CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(MINECRAFT, modList);
        MINECRAFT.gui.setScreen(settings);
        TestGame.click(CANCEL_X, FOOTER_Y);
        assertSame(modList, MINECRAFT.gui.screen());
    }
}
