/*
 * Per-frame entry point that draws the elytra HUD on the game screen. render returns early in
 * these cases: the client is missing, the HUD is disabled, the game's HUD is hidden, the debug
 * screen is open, or the visibility rule fails. Otherwise it collects data, picks the icons, and
 * hands off to renderInto with the full GUI area and no practical scale cap. renderInto takes any
 * area and maximum scale. It builds the layout, computes the placement, wraps painting in a pushed
 * pose transform, and then restores the pose.
 */
package dev.welvotra.elytrahud.client.render;

import dev.welvotra.elytrahud.client.hud.ElytraHudCollector;
import dev.welvotra.elytrahud.client.hud.ElytraHudData;
import dev.welvotra.elytrahud.client.hud.ElytraHudItemIcons;
import dev.welvotra.elytrahud.client.hud.HudVisibilityRule;
import dev.welvotra.elytrahud.client.hud.layout.ElytraHudLayout;
import dev.welvotra.elytrahud.client.hud.layout.ElytraHudLayoutFactory;
import dev.welvotra.elytrahud.client.hud.layout.HudPanelPlacement;
import dev.welvotra.elytrahud.client.hud.layout.ScreenArea;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;

@UtilityClass
public final class ElytraHudRenderer {

	public void render(final GuiGraphicsExtractor guiGraphics) {
		final Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null) {
			return;
		}

		final ElytraHudConfig config = ElytraHudConfigStore.getConfigSnapshot();
		if (!config.isEnabled() || isHudSuppressed(minecraft)) {
			return;
		}

		final ElytraHudData data = ElytraHudCollector.createAndGetData(minecraft, config);
		if (!HudVisibilityRule.isHudVisible(config, data)) {
			return;
		}

		// When no elytra is present, a substitute icon chosen from the data is drawn instead.
		final ItemStack elytra = data.isElytraPresent() ? data.getElytra() : ElytraHudItemIcons.getHudElytra(data);
		final ScreenArea screen = new ScreenArea(0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight());
		// Passing the largest float as maxScale means this caller sets no practical upper limit on
		// the scale.
		renderInto(guiGraphics, minecraft.font, config, data, elytra, ElytraHudItemIcons.getHudRocket(), screen, Float.MAX_VALUE);
	}

	public void renderInto(final GuiGraphicsExtractor graphics, final Font font, final ElytraHudConfig config,
			final ElytraHudData data, final ItemStack elytra, final ItemStack rocket,
			final ScreenArea area, final float maxScale) {
		final ElytraHudLayout layout = ElytraHudLayoutFactory.createAndGetLayout(font, config, data);
		// An empty layout draws nothing and returns before the pose is pushed, so push and pop
		// stay paired.
		if (layout.getSegments().isEmpty()) {
			return;
		}

		final HudPanelPlacement placement = HudPanelPlacement.createAndGetPlacement(layout, config, area, maxScale);

		final Matrix3x2fStack pose = graphics.pose();
		// The pose must be pushed here and popped after painting so the translate and scale do not
		// leak into later GUI drawing.
		pose.pushMatrix();
		pose.translate(placement.getOriginX(), placement.getOriginY());
		// Translating before scaling keeps the origin in area units while the panel contents are
		// scaled about that origin.
		pose.scale(placement.getScale(), placement.getScale());

		new ElytraHudPanelPainter(graphics, font, config, data, elytra, rocket, layout).drawPanel();

		pose.popMatrix();
	}

	private boolean isHudSuppressed(final Minecraft minecraft) {
		if (minecraft.gui != null && minecraft.gui.hud.isHidden()) {
			return true;
		}
		// Both the getter result and the debug-screen flag are checked, so a missing overlay
		// counts as not suppressed.
		return minecraft.getDebugOverlay() != null && minecraft.getDebugOverlay().showDebugScreen();
	}

}
