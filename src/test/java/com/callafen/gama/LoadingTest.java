/*
 * Checks what GamaMod registers on each Dist: on the client, two key mappings named through
 * en_us.json plus the config and tick handling; on a dedicated server, only the config.
 */
package com.callafen.gama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @Test
    void clientRegistersTheKeysTheConfigAndTheTick(@TempDir Path dir) {
        Main game = new Main();
        assertEquals(List.of("key.gama.toggle 71 Toggle Gama (Gama)", "key.gama.cycle_mode 72 Cycle Gama Mode (Gama)"),
                game.keyMappings.mappings.stream().map(key -> key.name + " " + key.keyCode + " "
                        + Component.translatable(key.name).getString() + " (" + Component.translatable(key.category).getString() + ")").toList());

        // A missing file reads as empty, so defaults apply: G enables Brightness, while with no
        // player joined gamma stays 0.5.
        game.loadConfig(dir.resolve("missing.toml"));
        assertEquals("G: gamma 0.5, night vision no player, lightmap forced true, actionbar \"Gama enabled: Brightness\"", game.step("G"));
    }

    @Test
    void dedicatedServerRegistersOnlyTheConfig(@TempDir Path dir) {
        // The Dist is a shared static, so it is restored straight after construction.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        Main server = new Main();
        FMLEnvironment.dist = Dist.CLIENT;

        // Loading casts the CLIENT entry of container.configs, so this step also proves the server
        // registered that config.
        server.loadConfig(dir.resolve("missing.toml"));
        assertTrue(server.keyMappings.mappings.isEmpty());
    }
}
