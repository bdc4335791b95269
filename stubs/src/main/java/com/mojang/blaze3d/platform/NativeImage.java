// Stand-in for the game's NativeImage; it keeps no pixels.
package com.mojang.blaze3d.platform;

public class NativeImage {
    /**
     * Does nothing here; Minecraft's writes the pixel.
     */
    public void setPixelRGBA(int x, int y, int abgrColor) {
    }
}
