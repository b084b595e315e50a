// Stand-in for Minecraft's GuiGraphicsExtractor: draws the GUI into an image instead of the
// game's renderer. The pose applies to every draw; the scissor clips in screen space; colours are
// ARGB and blend over what is drawn already. Item art is a blank placeholder.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import lombok.Getter;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    private static final int ITEM_SIZE = 16;
    private static final int ITEM_FACE = 0xFF8B8B8B, ITEM_EDGE = 0xFF373737;

    @Getter
    private final BufferedImage image;
    private final Graphics2D canvas;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private Rectangle scissor;

    public GuiGraphicsExtractor(final int width, final int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        canvas = image.createGraphics();
        canvas.setComposite(AlphaComposite.SrcOver);
        canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        canvas.setFont(Font.FACE);
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** Fills the rectangle between the two corners; the right and bottom edges are exclusive. */
    public void fill(final int x1, final int y1, final int x2, final int y2, final int color) {
        prepare().setColor(new Color(color, true));
        canvas.fill(getRectangle(x1, y1, x2, y2));
    }

    /** Fills the rectangle with colours running from the top one to the bottom one. */
    public void fillGradient(final int x1, final int y1, final int x2, final int y2, final int top, final int bottom) {
        Rectangle area = getRectangle(x1, y1, x2, y2);
        prepare().setPaint(new GradientPaint(area.x, area.y, new Color(top, true), area.x, area.y + area.height, new Color(bottom, true)));
        canvas.fill(area);
    }

    /** Draws the text with its top left corner at the point, with a darker copy one pixel down-right under it if asked. */
    public void text(final Font font, final Component text, final int x, final int y, final int color, final boolean shadow) {
        String string = text.getString();
        if (shadow) {
            int shade = (color & 0xFF000000) | ((color >> 2) & 0x3F3F3F);
            prepare().setColor(new Color(shade, true));
            canvas.drawString(string, x + 1, y + 1 + Font.BASELINE);
        }
        prepare().setColor(new Color(color, true));
        canvas.drawString(string, x, y + Font.BASELINE);
    }

    public void centeredText(final Font font, final Component text, final int x, final int y, final int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void item(final ItemStack stack, final int x, final int y) {
        if (stack.isEmpty())
            return;
        fill(x, y, x + ITEM_SIZE, y + ITEM_SIZE, ITEM_EDGE);
        fill(x + 1, y + 1, x + ITEM_SIZE - 1, y + ITEM_SIZE - 1, ITEM_FACE);
    }

    public void enableScissor(final int x1, final int y1, final int x2, final int y2) {
        // A new scissor replaces the current one, and disableScissor clears it. Minecraft keeps a
        // stack instead, intersecting each scissor with the one below and restoring that one on
        // disable.
        scissor = getRectangle(x1, y1, x2, y2);
    }

    public void disableScissor() {
        scissor = null;
    }

    private Graphics2D prepare() {
        canvas.setTransform(new AffineTransform());
        canvas.setClip(scissor);
        canvas.setTransform(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21()));
        return canvas;
    }

    private static Rectangle getRectangle(final int x1, final int y1, final int x2, final int y2) {
        return new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }
}
