// Stand-in for Minecraft's NarrationElementOutput: where a widget would describe itself for the
// narrator, which is not stood in for.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
