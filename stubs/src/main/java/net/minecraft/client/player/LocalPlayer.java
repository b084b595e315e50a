// Stand-in for Minecraft's LocalPlayer: the client's own player, with its inventory, movement and
// the chat and action-bar messages it was shown.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

@Getter
@Setter
public class LocalPlayer extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean fallFlying;
    /**
     * Only stored here, until the host clears them; the game draws them instead.
     */
    private final List<Component> chatMessages = new ArrayList<>();
    private final List<Component> overlayMessages = new ArrayList<>();

    public ItemStack getItemBySlot(final EquipmentSlot slot) {
        return inventory.getItem(slot.getInventoryIndex());
    }

    public void setItemSlot(final EquipmentSlot slot, final ItemStack stack) {
        inventory.setItem(slot.getInventoryIndex(), stack);
    }

    /** Shows a message above the hotbar. */
    public void sendOverlayMessage(final Component message) {
        overlayMessages.add(message);
    }

    /** Shows a message in chat. */
    public void sendSystemMessage(final Component message) {
        chatMessages.add(message);
    }
}
