// Stand-in for Minecraft's LivingEntity: only the type that the accessory lookups take.
package net.minecraft.world.entity;

public abstract class LivingEntity {
}
