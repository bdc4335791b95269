// Stand-in launcher for the game's own start: it loads the mod, its config and a world, then plays its arguments.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Objects;

import com.callafen.gama.GamaMod;
import com.callafen.gama.client.GamaClient;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
    private final ModContainer container = new ModContainer();
    private final Minecraft minecraft = Minecraft.getInstance();

    public Main() {
        IEventBus modBus = BusBuilder.builder().build();
        new GamaMod(modBus, container);
        modBus.post(keyMappings);
    }

    /**
     * Minecraft's Main starts the client; this one instead joins a player and prints each
     * argument's step.
     */
    public static void main(String[] args) {
        Main game = new Main();
        game.loadConfig(Path.of("config", "gama-client.toml"));
        game.minecraft.player = new LocalPlayer();
        for (String arg : args) {
            System.out.println(game.step(arg));
        }
    }

    public void loadConfig(Path file) {
        ((ModConfigSpec) container.configs.get(ModConfig.Type.CLIENT)).load(file);
    }

    /** Gives the line that tells the state after the step. */
    public String step(String arg) {
        // A number n runs n ticks, and join or leave sets or clears the player; any other text
        // clicks each mapping whose key code equals an upper-cased letter, then runs one tick.
        boolean number = arg.matches("\\d+");
        if (arg.equals("leave") || arg.equals("join")) {
            minecraft.player = arg.equals("join") ? new LocalPlayer() : null;
        } else if (!number) {
            for (char letter : arg.toUpperCase().toCharArray()) {
                keyMappings.mappings.stream().filter(key -> key.keyCode == letter).forEach(KeyMapping::click);
            }
        }
        for (int ticks = number ? Integer.parseInt(arg) : 1; ticks > 0; ticks--) {
            if (minecraft.player != null) {
                minecraft.player.tickEffects();
            }
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }

        Component message = minecraft.gui.overlayMessage;
        minecraft.gui.overlayMessage = null;
        return arg + ": gamma " + minecraft.options.gamma().get() + ", night vision "
                + (minecraft.player == null ? "no player" : Objects.requireNonNullElse(minecraft.player.getEffect(MobEffects.NIGHT_VISION), "none"))
                + ", lightmap forced " + GamaClient.shouldForceLightmapBrightness()
                + (message == null ? "" : ", actionbar \"" + message.getString() + "\"");
    }
}
