/*
 * Toggles a client-side vision aid with two modes, driven by a post-tick handler. Each tick the
 * handler first waits until the client config can be read, then drains queued toggle and
 * mode-cycle presses, and, while a player exists, either reapplies the active mode or clears what
 * it set. BRIGHTNESS raises the options gamma and keeps the old value in previousGamma so it can
 * be put back. NIGHT_VISION keeps a night vision effect topped up and records that in
 * nightVisionAppliedByGama, so clearing only targets an effect added here. All state is static and
 * shared by every method below.
 */
package com.callafen.gama.client;

import com.callafen.gama.config.GamaClientConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public final class GamaClient {
    /**
     * Default bindings are G for toggle and H for cycling mode; registerKeys hands both to the
     * registration event.
     */
    private static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.gama.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.gama"
    );

    private static final KeyMapping CYCLE_MODE_KEY = new KeyMapping(
            "key.gama.cycle_mode",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.gama"
    );

    /**
     * These start values are replaced from the config on the first tick where it can be read.
     */
    private static boolean enabled;
    private static GamaMode mode = GamaMode.BRIGHTNESS;
    private static boolean loadedClientConfig;
    /**
     * Gamma the player had before BRIGHTNESS raised it; null means nothing is saved, which
     * restoreGamma relies on so it restores at most once per boost.
     */
    private static Double previousGamma;
    /**
     * True once applyNightVision has added the effect; clearing skips removal while this is false.
     */
    private static boolean nightVisionAppliedByGama;

    private GamaClient() {
    }

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(GamaClient::registerKeys);
        NeoForge.EVENT_BUS.addListener(GamaClient::onClientTick);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_KEY);
        event.register(CYCLE_MODE_KEY);
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        // Until config reads succeed nothing runs, and key presses stay queued for a later tick.
        if (!loadClientConfigIfReady()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();

        // Drains every queued press, so two presses in one tick toggle twice and end where they
        // started.
        while (TOGGLE_KEY.consumeClick()) {
            setEnabled(!enabled, minecraft);
        }

        while (CYCLE_MODE_KEY.consumeClick()) {
            setMode(mode.next(), minecraft);
        }

        // Key presses above are handled even without a player, such as in menus; only applying or
        // clearing effects needs one.
        if (minecraft.player == null) {
            return;
        }

        if (enabled) {
            applyActiveMode(minecraft);
        } else {
            clearActiveEffects(minecraft);
        }
    }

    /**
     * A config read throwing IllegalStateException means the config is not loaded yet; the catch
     * returns false so the tick retries later. After the first success these two values are never
     * read again, so later edits to enabled_on_start or default_mode don't change the running
     * state.
     */
    private static boolean loadClientConfigIfReady() {
        if (loadedClientConfig) {
            return true;
        }

        try {
            enabled = GamaClientConfig.ENABLED_ON_START.get();
            mode = GamaClientConfig.DEFAULT_MODE.get();
            loadedClientConfig = true;
            return true;
        } catch (IllegalStateException ignored) {
            return false;
        }
    }

    /**
     * Enabling only sets the flag and shows a message; the effect itself is applied by the tick
     * handler once a player exists.
     */
    private static void setEnabled(boolean wantedState, Minecraft minecraft) {
        enabled = wantedState;

        if (!enabled) {
            clearActiveEffects(minecraft);
            showActionbar(minecraft, Component.translatable("message.gama.disabled"));
        } else {
            showActionbar(minecraft, Component.translatable("message.gama.enabled", mode.displayName()));
        }
    }

    /**
     * Clears the old mode's gamma and night vision before switching, then applies the new mode at
     * once if enabled, so no leftover from the previous mode survives.
     */
    private static void setMode(GamaMode newMode, Minecraft minecraft) {
        if (mode == newMode) {
            return;
        }

        clearActiveEffects(minecraft);
        mode = newMode;

        if (enabled) {
            applyActiveMode(minecraft);
        }

        showActionbar(minecraft, Component.translatable("message.gama.mode", mode.displayName()));
    }

    /**
     * Each branch also undoes the other mode's effect, so every tick converges to the current mode
     * alone.
     */
    private static void applyActiveMode(Minecraft minecraft) {
        switch (mode) {
            case BRIGHTNESS -> {
                if (GamaClientConfig.BRIGHTNESS_MODE_BOOSTS_VANILLA_GAMMA.get()) {
                    applyGamma(minecraft, GamaClientConfig.BRIGHTNESS_GAMMA_VALUE.get());
                } else {
                    restoreGamma(minecraft);
                }

                clearNightVisionIfNeeded(minecraft);
            }
            case NIGHT_VISION -> {
                restoreGamma(minecraft);
                applyNightVision(
                        minecraft,
                        GamaClientConfig.NIGHT_VISION_SHOW_PARTICLES.get(),
                        GamaClientConfig.NIGHT_VISION_SHOW_ICON.get()
                );
            }
        }
    }

    /**
     * The original gamma is captured only on the first call after a restore, so later ticks don't
     * save the boosted value over it. The target is clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes
     * 0.0, and written only when it differs, avoiding a set every tick.
     */
    private static void applyGamma(Minecraft minecraft, double targetGamma) {
        if (previousGamma == null) {
            previousGamma = minecraft.options.gamma().get();
        }

        double safeGamma = Math.clamp(targetGamma, 0.0D, 1.0D);
        if (Double.compare(minecraft.options.gamma().get(), safeGamma) != 0) {
            minecraft.options.gamma().set(safeGamma);
        }
    }

    private static void restoreGamma(Minecraft minecraft) {
        // With restoring turned off the saved value is dropped, so the raised gamma stays and the
        // next boost saves it as the new original.
        if (previousGamma == null || !GamaClientConfig.RESTORE_BRIGHTNESS_ON_DISABLE.get()) {
            previousGamma = null;
            return;
        }

        if (Double.compare(minecraft.options.gamma().get(), previousGamma) != 0) {
            minecraft.options.gamma().set(previousGamma);
        }

        previousGamma = null;
    }

    private static void applyNightVision(Minecraft minecraft, boolean showParticles, boolean showIcon) {
        if (minecraft.player == null) {
            return;
        }

        int refreshDuration = GamaClientConfig.NIGHT_VISION_REFRESH_TICKS.get();
        MobEffectInstance current = minecraft.player.getEffect(MobEffects.NIGHT_VISION);
        // Re-apply well before the effect runs low, or when its display flags differ
        int refreshUnder = Math.max(300, refreshDuration / 2);

        // With the default 1200 ticks, refreshUnder is 600, so the effect is re-added at full
        // length once fewer than 600 ticks remain; a changed particle or icon setting also re-adds
        // it on the next tick. The new instance has amplifier 0 and is not ambient.
        if (current == null
                || current.getDuration() < refreshUnder
                || current.isVisible() != showParticles
                || current.showIcon() != showIcon) {
            minecraft.player.addEffect(new MobEffectInstance(
                    MobEffects.NIGHT_VISION,
                    refreshDuration,
                    0,
                    false,
                    showParticles,
                    showIcon
            ));
            // Marks the effect as added here so a later clear may remove it.
            nightVisionAppliedByGama = true;
        }
    }

    /**
     * True only once the config has loaded, the toggle is on and BRIGHTNESS is the mode, whatever
     * the gamma boost setting.
     */
    public static boolean shouldForceLightmapBrightness() {
        return loadedClientConfig && enabled && mode == GamaMode.BRIGHTNESS;
    }

    private static void clearActiveEffects(Minecraft minecraft) {
        restoreGamma(minecraft);
        clearNightVisionIfNeeded(minecraft);
    }

    private static void clearNightVisionIfNeeded(Minecraft minecraft) {
        // The flag is reset on every path, so a skipped removal is not retried later.
        if (!nightVisionAppliedByGama || !GamaClientConfig.CLEAR_OWN_NIGHT_VISION_ON_DISABLE.get() || minecraft.player == null) {
            nightVisionAppliedByGama = false;
            return;
        }

        MobEffectInstance current = minecraft.player.getEffect(MobEffects.NIGHT_VISION);
        // Removes only an amplifier-0 effect no longer than the refresh length, so for example
        // 3000 remaining ticks against a 1200-tick refresh, or any stronger night vision, is left
        // in place.
        if (current != null
                && current.getAmplifier() == 0
                && current.getDuration() <= GamaClientConfig.NIGHT_VISION_REFRESH_TICKS.get()) {
            minecraft.player.removeEffect(MobEffects.NIGHT_VISION);
        }

        nightVisionAppliedByGama = false;
    }

    private static void showActionbar(Minecraft minecraft, Component message) {
        // Messages are skipped when turned off in config or before the GUI exists.
        if (GamaClientConfig.SHOW_ACTIONBAR_MESSAGES.get() && minecraft.gui != null) {
            minecraft.gui.setOverlayMessage(message, false);
        }
    }
}
