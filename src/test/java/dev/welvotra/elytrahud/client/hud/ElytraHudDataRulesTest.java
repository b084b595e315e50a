package dev.welvotra.elytrahud.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.elytrahud.config.ElytraHudConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Tests the pure rules of the HUD data and the collector without starting the mod. They cover the
 * durability fraction and low threshold, rocket counting across the main inventory and the
 * offhand, and how the collector reads the worn elytra and the horizontal speed. The collector
 * test uses the client singleton directly, so its first check needs no player to have been set yet
 * in this JVM.
 */
class ElytraHudDataRulesTest {
    @Test
    void fractionIsFullWithoutDurabilityAndNeverAboveOne() {
        // A maximum of 0 yields 1 instead of a division by zero, 500 of 432 is capped at 1, and
        // 108 of 432 is exactly 0.25.
        assertEquals(1.0F, getData(0, 0).getDurabilityFraction());
        assertEquals(1.0F, getData(500, 432).getDurabilityFraction());
        assertEquals(0.25F, getData(108, 432).getDurabilityFraction());
    }

    @Test
    void durabilityIsLowAtOrBelowThePercentOnlyWhenItHasAny() {
        // Ten percent of 432 is 43.2, so 43 is low and 44 is not; 50 of 100 at 50 percent counts,
        // because the test is at or below.
        assertTrue(getData(43, 432).isLowDurability(10));
        assertFalse(getData(44, 432).isLowDurability(10));
        assertTrue(getData(50, 100).isLowDurability(50));
        // With no durability at all, nothing is ever low, even at 100 percent.
        assertFalse(getData(0, 0).isLowDurability(100));
    }

    @Test
    void rocketsAreCountedInTheMainInventoryAndTheOffhand() {
        LocalPlayer player = new LocalPlayer();
        player.getInventory().setItem(0, new ItemStack(Items.FIREWORK_ROCKET, 12));
        player.getInventory().setItem(35, new ItemStack(Items.FIREWORK_ROCKET, 3));
        player.getInventory().setItem(1, new ItemStack(Items.ELYTRA));
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.FIREWORK_ROCKET, 5));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.FIREWORK_ROCKET, 7));
        // Slots 0 and 35 both count as main inventory, giving 12 + 3, and the offhand adds 5 for
        // 20; the elytra stack and the 7 rockets in the chest slot are ignored.
        assertEquals(20, RocketCounter.countAndGetRockets(player));
    }

    @Test
    void collectorReadsTheWornElytraAndTheHorizontalSpeed() {
        Minecraft minecraft = Minecraft.getInstance();
        // With no player the collector returns the shared empty value.
        assertEquals(ElytraHudData.NONE, ElytraHudCollector.createAndGetData(minecraft, ElytraHudConfig.getDefaults()));

        minecraft.player = new LocalPlayer();
        minecraft.player.setDeltaMovement(new Vec3(0.9, -3, 1.2));
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        elytra.setDamageValue(32);
        minecraft.player.setItemSlot(EquipmentSlot.CHEST, elytra);
        ElytraHudData data = ElytraHudCollector.createAndGetData(minecraft, ElytraHudConfig.getDefaults());
        // The vertical -3 is ignored: sqrt(0.9² + 1.2²) = 1.5 blocks per tick, times 20 ticks is
        // 30 blocks per second.
        assertEquals(30, data.getSpeed());
        assertEquals(400, data.getDurability());
        assertEquals(432, data.getMaxDurability());

        minecraft.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.FIREWORK_ROCKET));
        // A chest item that is not an elytra counts as no elytra.
        assertFalse(ElytraHudCollector.createAndGetData(minecraft, ElytraHudConfig.getDefaults()).isElytraPresent());
    }

    private static ElytraHudData getData(final int durability, final int maxDurability) {
        // The last three arguments are the rocket count, the speed and the icon stack; they do not
        // matter for these rules.
        return new ElytraHudData(true, false, durability, maxDurability, 0, 0, ItemStack.EMPTY);
    }
}
