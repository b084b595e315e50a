// Stand-in for Minecraft's ItemStack: an item, a count and the damage taken.
package net.minecraft.world.item;

import lombok.Getter;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    /**
     * The count is fixed here; the game's stack can grow and shrink.
     */
    @Getter
    private final int count;
    @Getter
    private int damageValue;

    public ItemStack(final Item item) {
        this(item, 1);
    }

    public ItemStack(final Item item, final int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(final Item other) {
        return !isEmpty() && item == other;
    }

    public boolean has(final DataComponentType component) {
        return !isEmpty() && item.has(component);
    }

    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.getMaxDamage();
    }

    /** Kept between no damage and the item's maximum, as in the game. */
    public void setDamageValue(final int damage) {
        damageValue = Math.max(0, Math.min(getMaxDamage(), damage));
    }
}
