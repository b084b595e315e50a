package dev.welvotra.elytrahud.client.hud;

import lombok.experimental.UtilityClass;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

@UtilityClass
public class GliderDetect {
	/** True when the stack is an elytra — i.e. it carries the {@linkplain DataComponents#GLIDER GLIDER} component. */
	public static boolean isGlider(ItemStack stack) {
		// Null and empty stacks are rejected before the component lookup.
		return stack != null && !stack.isEmpty() && stack.has(DataComponents.GLIDER);
	}
}
