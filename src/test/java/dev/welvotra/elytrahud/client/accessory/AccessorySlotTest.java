package dev.welvotra.elytrahud.client.accessory;

import static dev.welvotra.elytrahud.TestGame.MINECRAFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.welvotra.elytrahud.TestGame;
import dev.welvotra.elytrahud.client.hud.AccessoryElytraProviders;
import dev.welvotra.elytrahud.client.hud.ElytraHudCollector;
import dev.welvotra.elytrahud.config.ElytraHudConfig;

import eu.pb4.trinkets.api.TrinketsApi;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.nio.file.Path;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks that, with both accessory mods marked loaded, the collector falls back to an elytra held
 * in an accessory slot. A chest elytra wins over one in an accessory slot, and the detection
 * setting turns the fallback off. A provider that throws does not stop the providers after it.
 * Each test gets a new player, and registered providers stay in place for the rest of the JVM.
 */
class AccessorySlotTest {
    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() {
        // The names are added to the loaded-mod list, so the mod treats both accessory mods as
        // present.
        TestGame.start(gameFolder, "trinkets_updated", "accessories");
    }

    @BeforeEach
    void newPlayer() {
        MINECRAFT.player = new LocalPlayer();
    }

    @Test
    void elytraInAnAccessorySlotIsFoundWhenTheChestSlotIsEmpty() {
        AccessoriesCapability.equip(MINECRAFT.player, TestGame.createAndGetElytra(100));
        // 432 minus 100 damage gives 332.
        assertEquals(332, getDurability(ElytraHudConfig.getDefaults()));

        // A new player drops the accessories elytra, so only the trinkets elytra with 400 damage
        // remains, leaving 32.
        MINECRAFT.player = new LocalPlayer();
        TrinketsApi.equip(MINECRAFT.player, TestGame.createAndGetElytra(400));
        assertEquals(32, getDurability(ElytraHudConfig.getDefaults()));

        // A chest elytra wins; with the setting off the slots are not looked at.
        MINECRAFT.player.setItemSlot(EquipmentSlot.CHEST, TestGame.createAndGetElytra(0));
        // The chest elytra has no damage, so the full 432 shows even though the trinkets slot
        // still holds an elytra.
        assertEquals(432, getDurability(ElytraHudConfig.getDefaults()));
        MINECRAFT.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // getDefaults returns a config this test can change without touching the stored one.
        ElytraHudConfig off = ElytraHudConfig.getDefaults();
        off.setDetectAccessorySlotElytra(false);
        // The chest is empty and detection is off, so nothing counts as present even though the
        // trinkets elytra is still worn.
        assertFalse(ElytraHudCollector.createAndGetData(MINECRAFT, off).isElytraPresent());
    }

    @Test
    void throwingProviderIsSkipped() {
        LocalPlayer player = MINECRAFT.player;
        // NoClassDefFoundError is an Error, not an Exception, so the expected 400 shows the
        // collector carries on past errors too.
        AccessoryElytraProviders.addProvider(entity -> {
            throw new NoClassDefFoundError("an incompatible version");
        });
        // Answers only for this test's player and returns null for any other entity; 432 minus 32
        // damage gives 400.
        AccessoryElytraProviders.addProvider(entity -> entity == player ? TestGame.createAndGetElytra(32) : null);
        assertEquals(400, getDurability(ElytraHudConfig.getDefaults()));
    }

    private static int getDurability(final ElytraHudConfig config) {
        return ElytraHudCollector.createAndGetData(MINECRAFT, config).getDurability();
    }
}
