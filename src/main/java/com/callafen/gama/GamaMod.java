/*
 * Entry point the mod loader constructs: it registers the client config spec, and only on the
 * client distribution wires key bindings and per-tick logic onto the event buses.
 */
package com.callafen.gama;

import com.callafen.gama.client.GamaClient;
import com.callafen.gama.config.GamaClientConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(GamaMod.MOD_ID)
public final class GamaMod {
    public static final String MOD_ID = "gama";

    public GamaMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, GamaClientConfig.SPEC);

        // Skipped on a dedicated server, so the key and tick listeners exist only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            GamaClient.init(modEventBus);
        }
    }
}
