// Stand-in for Minecraft's CommandBuildContext: handed to command registration, unused by the mod.
package net.minecraft.commands;

public interface CommandBuildContext {
}
