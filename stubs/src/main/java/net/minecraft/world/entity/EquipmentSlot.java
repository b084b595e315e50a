// Stand-in for Minecraft's EquipmentSlot: the worn slots the mod reads, with their inventory index.
package net.minecraft.world.entity;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum EquipmentSlot {
    CHEST(38),
    OFFHAND(40);

    private final int inventoryIndex;
}
