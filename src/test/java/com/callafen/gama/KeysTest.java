/*
 * Drives both keys through Main.step and checks each state line that comes back: G (key code 71)
 * toggles and H (72) cycles the mode.
 */
package com.callafen.gama;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeysTest {
    @Test
    void keysToggleAndCycleOnceTheConfigHasLoaded(@TempDir Path dir) throws IOException {
        Main game = new Main();
        // Before any config is loaded, the join leaves the game's defaults untouched.
        assertEquals("join: gamma 0.5, night vision none, lightmap forced false", game.step("join"));

        game.loadConfig(Files.writeString(dir.resolve("gama-client.toml"), "[general]\nenabled_on_start = true\n"));
        assertEquals("2: gamma 1.0, night vision none, lightmap forced true", game.step("2"));
        // Three toggle clicks in one step end disabled, with gamma back at 0.5, and Gui keeps only
        // the last message.
        assertEquals("GGG: gamma 0.5, night vision none, lightmap forced false, actionbar \"Gama disabled\"", game.step("GGG"));
        assertEquals("H: gamma 0.5, night vision none, lightmap forced false, actionbar \"Gama mode: Night Vision\"", game.step("H"));
        assertEquals("G: gamma 0.5, night vision 0, 1200 ticks, particles false, icon true, lightmap forced false, actionbar \"Gama enabled: Night Vision\"",
                game.step("G"));
        // Cycling back to Brightness while enabled removes the Night Vision and forces gamma 1.0
        // and the lightmap.
        assertEquals("H: gamma 1.0, night vision none, lightmap forced true, actionbar \"Gama mode: Brightness\"", game.step("H"));
    }
}
