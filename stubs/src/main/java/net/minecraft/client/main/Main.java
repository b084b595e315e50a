// Stand-in for the game's client launcher: a short host example that starts the mod as the
// NeoForge loader does, with a player standing empty-handed in a world, then plays the game's
// part from one typed input a line (see the README).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientCommandRegistrationEvent.ClientCommandSourceStack;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.elytrahud.ElytraHud;
import dev.welvotra.elytrahud.ElytraHudClient;

import eu.pb4.trinkets.api.TrinketsApi;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class Main {
    /** Screenshots are saved at GUI scale 3, the size of the window. */
    private static final int GUI_SCALE = 3;
    private static final int WORLD_COLOR = 0xFF7FA7D9;

    private static final Minecraft minecraft = Minecraft.getInstance();
    private static final ModContainer container = new ModContainer();
    private static final CommandDispatcher<ClientCommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static int mouseX, mouseY;

    /**
     * Unlike the game's launcher, this opens no window and counts only the --gameDir and --mods
     * arguments, read as name-value pairs, before the game is played from standard input one line
     * at a time.
     */
    public static void main(final String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Path gameDir = Path.of("run");
        for (int index = 0; index + 1 < args.length; index += 2) {
            if (args[index].equals("--gameDir"))
                gameDir = Path.of(args[index + 1]);
            else if (args[index].equals("--mods"))
                ModList.get().addLoadedMods(Arrays.asList(args[index + 1].split(",")));
        }
        Platform.setGameFolder(gameDir);
        minecraft.player = new LocalPlayer();

        new ElytraHud();
        new ElytraHudClient(container);
        ClientCommandRegistrationEvent.EVENT.invoke(listener -> listener.register(dispatcher, null));
        System.out.println("Started in " + gameDir.toAbsolutePath() + "; mods " + ModList.get().getModIds());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank())
                continue;
            Screen before = minecraft.gui.screen();
            try {
                run(line.trim());
            } catch (RuntimeException exception) {
                System.out.println("? " + exception.getMessage() + " (" + line.trim() + ")");
            }
            printMessages(minecraft.player.getChatMessages(), "[chat] ");
            printMessages(minecraft.player.getOverlayMessages(), "[overlay] ");
            Screen after = minecraft.gui.screen();
            if (after != before)
                System.out.println("[screen] " + (after == null ? "closed" : after.getTitle().getString()));
        }
    }

    private static void run(final String line) throws IOException {
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new ClientCommandSourceStack() { });
            } catch (CommandSyntaxException exception) {
                minecraft.player.sendSystemMessage(Component.literal(exception.getMessage()));
            }
            return;
        }
        String[] words = line.split(" +");
        LocalPlayer player = minecraft.player;
        Screen screen = minecraft.gui.screen();
        if (screen == null && List.of("click", "scroll", "esc").contains(words[0]))
            throw new IllegalStateException("no screen is open");
        switch (words[0]) {
            case "key" -> {
                KeyMapping mapping = KeyMappingRegistry.getMappings().stream()
                        .filter(candidate -> candidate.getName().equals(words[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no key mapping " + words[1]));
                mapping.click();
                tick();
            }
            case "tick" -> tick();
            case "click" -> {
                moveMouse(words[1], words[2]);
                screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY, 0), false);
            }
            case "scroll" -> {
                moveMouse(words[1], words[2]);
                screen.mouseScrolled(mouseX, mouseY, 0, Double.parseDouble(words[3]));
            }
            case "esc" -> screen.onClose();
            case "modlist" -> minecraft.gui.setScreen(container.getCustomExtension(IConfigScreenFactory.class)
                    .orElseThrow(() -> new IllegalStateException("no settings screen registered"))
                    .createScreen(minecraft, screen));
            case "screenshot" -> {
                BufferedImage frame = drawFrame();
                // The frame is drawn at GUI size and only then enlarged GUI_SCALE times, rather
                // than rendered at window resolution as the game does.
                BufferedImage window = new BufferedImage(frame.getWidth() * GUI_SCALE, frame.getHeight() * GUI_SCALE, BufferedImage.TYPE_INT_ARGB);
                window.createGraphics().drawImage(frame, 0, 0, window.getWidth(), window.getHeight(), null);
                ImageIO.write(window, "png", new File(words[1]));
                System.out.println("saved " + words[1]);
            }
            case "wear" -> wear(player, words[1], getStack(words[2], words.length > 3 ? Integer.parseInt(words[3]) : -1));
            case "give" -> {
                int slot = 0;
                // This takes the first empty one of the 36 main slots and, unlike adding to the
                // game's inventory, never merges into a matching stack.
                while (!player.getInventory().getItem(slot).isEmpty())
                    if (++slot == 36)
                        throw new IllegalStateException("the inventory is full");
                player.getInventory().setItem(slot, getStack(words[1], Integer.parseInt(words[2])));
            }
            case "move" -> player.setDeltaMovement(new Vec3(Double.parseDouble(words[1]), 0, Double.parseDouble(words[2])));
            case "glide" -> player.setFallFlying(words[1].equals("on"));
            case "f1" -> minecraft.gui.hud.setHidden(!minecraft.gui.hud.isHidden());
            case "f3" -> minecraft.getDebugOverlay().toggleOverlay();
            default -> throw new IllegalArgumentException("unknown input");
        }
    }

    /**
     * Client tick listeners run only when a key or tick line is read, once per line, not twenty
     * times a second as in the game.
     */
    private static void tick() {
        ClientTickEvent.CLIENT_POST.invoke(listener -> listener.tick(minecraft));
    }

    /** The game draws a frame with the mouse at its new place before the click reaches the screen. */
    private static void moveMouse(final String x, final String y) {
        mouseX = Integer.parseInt(x);
        mouseY = Integer.parseInt(y);
        drawFrame();
    }

    /** The open screen, or else the HUD, over the world. */
    private static BufferedImage drawFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        graphics.fill(0, 0, Gui.WIDTH, Gui.HEIGHT, WORLD_COLOR);
        Screen screen = minecraft.gui.screen();
        if (screen != null)
            screen.extractRenderState(graphics, mouseX, mouseY, 0);
        else
            ClientGuiEvent.RENDER_HUD.invoke(listener -> listener.renderHud(graphics, 0));
        return graphics.getImage();
    }

    /** An elytra with N damage, N rockets, or nothing. */
    private static ItemStack getStack(final String item, final int number) {
        return switch (item) {
            case "elytra" -> {
                ItemStack elytra = new ItemStack(Items.ELYTRA);
                elytra.setDamageValue(Math.max(0, number));
                yield elytra;
            }
            case "rocket" -> new ItemStack(Items.FIREWORK_ROCKET, Math.max(1, number));
            case "none" -> ItemStack.EMPTY;
            default -> throw new IllegalArgumentException("unknown item " + item);
        };
    }

    private static void wear(final LocalPlayer player, final String slot, final ItemStack stack) {
        switch (slot) {
            case "chest" -> player.setItemSlot(EquipmentSlot.CHEST, stack);
            case "offhand" -> player.setItemSlot(EquipmentSlot.OFFHAND, stack);
            case "trinket" -> TrinketsApi.equip(player, stack);
            case "accessory" -> AccessoriesCapability.equip(player, stack);
            default -> throw new IllegalArgumentException("unknown slot " + slot);
        }
    }

    private static void printMessages(final List<Component> messages, final String prefix) {
        messages.forEach(message -> System.out.println(prefix + message.getString()));
        messages.clear();
    }
}
