/*
 * Boots the mod inside a test JVM and then acts for the game, so tests can drive the mod through
 * the same entry points and events it uses in play. start points the platform at a temporary game
 * folder, marks the named mods as loaded, gives the shared client a player, constructs the common
 * and client entry points, and fires client command registration into one shared dispatcher. After
 * that, run sends commands into that dispatcher and reads the player's chat, press and tick fire
 * key clicks and the post-tick event, and drawHud and click render into an image-backed graphics
 * object. start has to run first, because run has nothing to execute until registration has filled
 * the dispatcher.
 */
package dev.welvotra.elytrahud;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientCommandRegistrationEvent.ClientCommandSourceStack;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;

/**
 * Starts the mod on the stand-ins as the host example does, once per test class (each class runs
 * in its own JVM), and plays the game's part for the tests.
 */
public final class TestGame {
    /**
     * The game's singleton client, shared with the mod's own code, so a player or screen a test
     * sets here is the one the mod reads.
     */
    public static final Minecraft MINECRAFT = Minecraft.getInstance();
    public static final ModContainer CONTAINER = new ModContainer();
    /**
     * Client commands are registered into this one dispatcher in start and executed from it in
     * run.
     */
    private static final CommandDispatcher<ClientCommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    /**
     * The folder, the loaded-mod list and the player are all set before either entry point is
     * constructed, so the mod's setup runs against them.
     */
    public static void start(final Path gameFolder, final String... mods) {
        Platform.setGameFolder(gameFolder);
        ModList.get().addLoadedMods(List.of(mods));
        MINECRAFT.player = new LocalPlayer();
        new ElytraHud();
        new ElytraHudClient(CONTAINER);
        // Fires the registration event with a null build context, so every command registered by a
        // listener ends up in DISPATCHER.
        ClientCommandRegistrationEvent.EVENT.invoke(listener -> listener.register(DISPATCHER, null));
    }

    /**
     * The file the config store writes, under the folder given to start; command tests read and
     * overwrite it directly.
     */
    public static Path getConfigFile(final Path gameFolder) {
        return gameFolder.resolve("config").resolve("elytrahud.json");
    }

    /** Runs a chat command (without the slash) and returns the last chat line it printed. */
    public static String run(final String command) throws CommandSyntaxException {
        // The source is null; a parse failure is thrown as CommandSyntaxException before anything
        // is printed, and an empty chat list would throw here rather than return.
        DISPATCHER.execute(command, null);
        List<Component> chat = MINECRAFT.player.getChatMessages();
        return chat.get(chat.size() - 1).getString();
    }

    public static void press(final String keyName) {
        // Every mapping with the given name is clicked, and then the tick lets the mod's tick
        // listener consume the click.
        for (KeyMapping mapping : KeyMappingRegistry.getMappings())
            if (mapping.getName().equals(keyName))
                mapping.click();
        tick();
    }

    public static void tick() {
        ClientTickEvent.CLIENT_POST.invoke(listener -> listener.tick(MINECRAFT));
    }

    public static BufferedImage drawHud() {
        // The graphics object covers a full Gui.WIDTH by Gui.HEIGHT screen; every listener draws
        // into it with a partial tick of 0.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        ClientGuiEvent.RENDER_HUD.invoke(listener -> listener.renderHud(graphics, 0));
        return graphics.getImage();
    }

    /** Draws a frame with the mouse at the point, as the game does, then clicks there. */
    public static void click(final int x, final int y) {
        // A screen has to be open, or the calls below fail on null.
        Screen screen = MINECRAFT.gui.screen();
        screen.extractRenderState(new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT), x, y, 0);
        // Button 0 is the left button, and false means the click is not a double click.
        screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
    }

    /**
     * An elytra has 432 durability in these tests, so the damage given is subtracted from it: 100
     * leaves 332, and 400 leaves 32.
     */
    public static ItemStack createAndGetElytra(final int damage) {
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        elytra.setDamageValue(damage);
        return elytra;
    }

    /**
     * Reads the stored config rather than any copy an open screen is editing.
     */
    public static int getScale() {
        return ElytraHudConfigStore.getConfigSnapshot().getScale();
    }
}
