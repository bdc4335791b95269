// Stand-in for the game's DynamicTexture; it uploads nothing.
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
    /**
     * No-op here; Minecraft's uploads the pixels to the GPU.
     */
    public void upload() {
    }
}
