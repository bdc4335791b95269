/*
 * Takes over LightTexture.updateLightTexture at its head. While
 * GamaClient.shouldForceLightmapBrightness() holds, it writes through the shadowed pixel buffer
 * and texture; otherwise the game's own update runs. So switching the mode off takes effect on the
 * next call.
 */
package com.callafen.gama.mixin;

import com.callafen.gama.client.GamaClient;
import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {
    @Shadow
    @Final
    private DynamicTexture lightTexture;

    @Shadow
    @Final
    private NativeImage lightPixels;

    // In BRIGHTNESS every block and sky light level is full white and the vanilla lightmap is skipped.
    @Inject(method = "updateLightTexture", at = @At("HEAD"), cancellable = true)
    private void gama$forceFullBright(float partialTicks, CallbackInfo ci) {
        if (!GamaClient.shouldForceLightmapBrightness()) {
            return;
        }

        // 16 by 16 covers every pairing of block and sky light level.
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                lightPixels.setPixelRGBA(x, y, 0xFFFFFFFF);
            }
        }

        // Upload before cancelling, or the new pixels never reach the texture.
        lightTexture.upload();
        ci.cancel();
    }
}
