// Stand-in for Minecraft's Item: its durability and the components its stacks carry.
package net.minecraft.world.item;

import java.util.Set;

import lombok.Getter;

import net.minecraft.core.component.DataComponentType;

public class Item {
    @Getter
    private final int maxDamage;
    private final Set<DataComponentType> components;

    public Item(final int maxDamage, final DataComponentType... components) {
        this.maxDamage = maxDamage;
        this.components = Set.of(components);
    }

    public boolean has(final DataComponentType component) {
        return components.contains(component);
    }
}
