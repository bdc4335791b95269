/*
 * Loads a config with bad values, then follows the Night Vision effect the mod keeps on the
 * player: its renewal, a reload changing its flags, and disabling sparing an effect the mod did
 * not add.
 */
package com.callafen.gama;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NightVisionTest {
    @Test
    void badConfigValuesFallBackAndNightVisionIsRenewedAndOnlyItsOwnRemoved(@TempDir Path dir) throws IOException {
        Main game = new Main();
        Path file = dir.resolve("gama-client.toml");
        String config = """
                [general]
                enabled_on_start = true
                default_mode = "DARK"
                show_actionbar_messages = false
                [brightness]
                brightness_gamma_value = -2
                restore_brightness_on_disable = false
                [night_vision]
                night_vision_refresh_ticks = 100
                night_vision_show_particles = "yes"
                """;
        // The unknown mode, the gamma of -2 and the string boolean all fall back, so join shows
        // Brightness at gamma 0.0, and with messages off no actionbar appears.
        game.loadConfig(Files.writeString(file, config));
        assertEquals("join: gamma 0.0, night vision none, lightmap forced true", game.step("join"));
        assertEquals("H: gamma 0.0, night vision 0, 600 ticks, particles false, icon true, lightmap forced false", game.step("H"));
        // Each tick counts effects down before the client tick, so after 300 ticks 300 remain and
        // nothing was renewed; the next tick reaches 299 and renews the effect to 600.
        assertEquals("300: gamma 0.0, night vision 0, 300 ticks, particles false, icon true, lightmap forced false", game.step("300"));
        assertEquals("1: gamma 0.0, night vision 0, 600 ticks, particles false, icon true, lightmap forced false", game.step("1"));

        game.loadConfig(Files.writeString(file, config + "night_vision_show_icon = false\n"));
        assertEquals("1: gamma 0.0, night vision 0, 600 ticks, particles false, icon false, lightmap forced false", game.step("1"));
        assertEquals("G: gamma 0.0, night vision none, lightmap forced false", game.step("G"));

        game.step("G");
        // Amplifier 1 beats 0, so this effect's 500 ticks and flags replace the mod's, and the G
        // step then leaves it in place.
        Minecraft.getInstance().player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 500, 1, false, true, true));
        assertEquals("G: gamma 0.0, night vision 1, 499 ticks, particles true, icon true, lightmap forced false", game.step("G"));
    }
}
