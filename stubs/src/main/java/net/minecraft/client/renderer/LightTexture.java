// Stand-in for the game's LightTexture, the lightmap; it renders nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
    private final DynamicTexture lightTexture = new DynamicTexture();
    private final NativeImage lightPixels = new NativeImage();

    /**
     * Empty here; Minecraft's rebuilds and uploads the lightmap.
     */
    public void updateLightTexture(float partialTicks) {
    }
}
