package dev.welvotra.elytrahud.client.render;

import static dev.welvotra.elytrahud.TestGame.MINECRAFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.TestGame;
import dev.welvotra.elytrahud.config.ElytraHudAnchor;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import eu.pb4.trinkets.api.TrinketsApi;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Renders the HUD through the render event into an image, and tests where its non-transparent
 * pixels land. Before each test the defaults are stored and a new player wears a chest elytra with
 * 300 damage. The tests check placement at two anchors, and that nothing is drawn without an
 * elytra, when disabled, or while the HUD is hidden or the debug overlay is open.
 */
class ElytraHudRenderTest {
    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() {
        TestGame.start(gameFolder);
    }

    @BeforeEach
    void standWithAnElytra() {
        // Resetting the store keeps one test's mutateConfig changes from reaching the next.
        ElytraHudConfigStore.saveConfig(ElytraHudConfig.getDefaults());
        MINECRAFT.player = new LocalPlayer();
        MINECRAFT.player.setItemSlot(EquipmentSlot.CHEST, TestGame.createAndGetElytra(300));
    }

    @Test
    void panelIsDrawnAtTheAnchorAndOffset() {
        BufferedImage topLeft = TestGame.drawHud();
        assertTrue(isDrawn(topLeft, 6, 6));
        // With the default offset of 6, pixel (6, 6) is the panel's corner and the pixels just
        // outside it stay empty.
        assertTrue(!isDrawn(topLeft, 5, 6) && !isDrawn(topLeft, 6, 5));

        ElytraHudConfigStore.mutateConfig(config -> {
            config.setAnchor(ElytraHudAnchor.BOTTOM_RIGHT);
            config.setXOffset(10);
            config.setYOffset(20);
        });
        BufferedImage bottomRight = TestGame.drawHud();
        // The right and bottom edges are exclusive, so the last drawn pixel sits one in from the
        // offset.
        int right = Gui.WIDTH - 10 - 1, bottom = Gui.HEIGHT - 20 - 1;
        assertTrue(isDrawn(bottomRight, right, bottom));
        assertTrue(!isDrawn(bottomRight, right + 1, bottom) && !isDrawn(bottomRight, right, bottom + 1));
        assertTrue(!isDrawn(bottomRight, 6, 6));
    }

    @Test
    void panelIsNotDrawnWithoutAnElytraWhenDisabledOrUnderF1AndF3() {
        MINECRAFT.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // Without those mods loaded their slots are never looked at.
        AccessoriesCapability.equip(MINECRAFT.player, TestGame.createAndGetElytra(0));
        TrinketsApi.equip(MINECRAFT.player, TestGame.createAndGetElytra(0));
        assertBlank(TestGame.drawHud());
        MINECRAFT.player.setItemSlot(EquipmentSlot.CHEST, TestGame.createAndGetElytra(0));
        assertNotEquals(0, countDrawn(TestGame.drawHud()));

        ElytraHudConfigStore.mutateConfig(config -> config.setEnabled(false));
        assertBlank(TestGame.drawHud());
        ElytraHudConfigStore.mutateConfig(config -> config.setEnabled(true));

        MINECRAFT.gui.hud.setHidden(true);
        assertBlank(TestGame.drawHud());
        // Showing the HUD again keeps the next check independent of this one.
        MINECRAFT.gui.hud.setHidden(false);

        MINECRAFT.getDebugOverlay().toggleOverlay();
        assertBlank(TestGame.drawHud());
        // Toggling a second time closes the overlay again for later tests.
        MINECRAFT.getDebugOverlay().toggleOverlay();
    }

    private static boolean isDrawn(final BufferedImage image, final int x, final int y) {
        // A pixel counts as drawn when its alpha byte is not zero.
        return (image.getRGB(x, y) >>> 24) != 0;
    }

    private static int countDrawn(final BufferedImage image) {
        int drawn = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (isDrawn(image, x, y))
                    drawn++;
        return drawn;
    }

    private static void assertBlank(final BufferedImage image) {
        assertEquals(0, countDrawn(image));
    }
}
