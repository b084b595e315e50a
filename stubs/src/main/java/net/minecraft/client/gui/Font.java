// Stand-in for Minecraft's Font: a small plain system font, measured exactly as
// GuiGraphicsExtractor draws it.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.network.chat.Component;

public class Font {
    static final java.awt.Font FACE = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    /** From the top of a line to the baseline its letters stand on. */
    static final int BASELINE = 7;
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);

    public final int lineHeight = 9;

    public int width(final Component text) {
        return (int) Math.ceil(FACE.getStringBounds(text.getString(), CONTEXT).getWidth());
    }
}
