/*
 * Two modes cycled by the mode key; next wraps by ordinal, so NIGHT_VISION at ordinal 1 gives (1 +
 * 1) % 2 = 0, which is BRIGHTNESS.
 */
package com.callafen.gama.client;

import net.minecraft.network.chat.Component;

public enum GamaMode {
    BRIGHTNESS("mode.gama.brightness"),
    NIGHT_VISION("mode.gama.night_vision");

    private final String translationKey;

    GamaMode(String translationKey) {
        this.translationKey = translationKey;
    }

    public Component displayName() {
        return Component.translatable(translationKey);
    }

    public GamaMode next() {
        GamaMode[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
