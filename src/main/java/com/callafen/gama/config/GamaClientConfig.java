/*
 * Declares the client config spec that GamaMod registers, building every option once in the static
 * block under three sections: general, brightness and night_vision. GamaClient reads the value
 * handles on each use, except enabled_on_start and default_mode, which it reads once on the first
 * tick the config is readable.
 */
package com.callafen.gama.config;

import com.callafen.gama.client.GamaMode;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GamaClientConfig {
    /**
     * Built last, so it holds every value defined on the builder before it.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED_ON_START;
    public static final ModConfigSpec.EnumValue<GamaMode> DEFAULT_MODE;
    /**
     * The 0.0 to 1.0 range matches the clamp in GamaClient.applyGamma, so an in-range value passes
     * through unchanged.
     */
    public static final ModConfigSpec.DoubleValue BRIGHTNESS_GAMMA_VALUE;
    public static final ModConfigSpec.BooleanValue BRIGHTNESS_MODE_BOOSTS_VANILLA_GAMMA;
    /**
     * Measured in ticks; the 600 to 72000 range keeps half of it at 300 or more, so the 300 floor
     * in applyNightVision is always equal to or below half the refresh length.
     */
    public static final ModConfigSpec.IntValue NIGHT_VISION_REFRESH_TICKS;
    public static final ModConfigSpec.BooleanValue NIGHT_VISION_SHOW_PARTICLES;
    public static final ModConfigSpec.BooleanValue NIGHT_VISION_SHOW_ICON;
    public static final ModConfigSpec.BooleanValue CLEAR_OWN_NIGHT_VISION_ON_DISABLE;
    public static final ModConfigSpec.BooleanValue RESTORE_BRIGHTNESS_ON_DISABLE;
    public static final ModConfigSpec.BooleanValue SHOW_ACTIONBAR_MESSAGES;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Each push opens a section and must be matched by a pop before the next push, or later
        // keys nest inside it.
        builder.push("general");
        ENABLED_ON_START = builder
                .comment("If true, Gama starts enabled after Minecraft launches.")
                .define("enabled_on_start", false);
        DEFAULT_MODE = builder
                .comment("Default mode: BRIGHTNESS or NIGHT_VISION.")
                .defineEnum("default_mode", GamaMode.BRIGHTNESS);
        SHOW_ACTIONBAR_MESSAGES = builder
                .comment("Show short actionbar messages when toggling or changing mode.")
                .define("show_actionbar_messages", true);
        builder.pop();

        builder.push("brightness");
        // When false, BRIGHTNESS mode restores gamma each tick instead of raising it;
        // shouldForceLightmapBrightness does not read this setting.
        BRIGHTNESS_MODE_BOOSTS_VANILLA_GAMMA = builder
                .comment("Also set vanilla brightness while BRIGHTNESS mode is active. BRIGHTNESS always forces the vanilla lightmap.")
                .define("brightness_mode_boosts_vanilla_gamma", true);
        BRIGHTNESS_GAMMA_VALUE = builder
                .comment("Vanilla brightness/gamma value used by BRIGHTNESS mode when brightness_mode_boosts_vanilla_gamma is true. Minecraft 1.21.1 expects 0.0 to 1.0.")
                .defineInRange("brightness_gamma_value", 1.0D, 0.0D, 1.0D);
        // When false, GamaClient drops the saved gamma instead of writing it back, so the raised
        // value stays in the options.
        RESTORE_BRIGHTNESS_ON_DISABLE = builder
                .comment("Restore the old vanilla brightness value when the mod is disabled or leaves a gamma-boosting mode.")
                .define("restore_brightness_on_disable", true);
        builder.pop();

        builder.push("night_vision");
        NIGHT_VISION_REFRESH_TICKS = builder
                .comment("Night Vision duration refreshed by NIGHT_VISION mode. 1200 ticks is 60 seconds. Keep this well above 200 ticks to avoid vanilla ending flicker.")
                .defineInRange("night_vision_refresh_ticks", 1200, 600, 72000);
        NIGHT_VISION_SHOW_PARTICLES = builder
                .comment("Show particles in NIGHT_VISION mode.")
                .define("night_vision_show_particles", false);
        NIGHT_VISION_SHOW_ICON = builder
                .comment("Show the status-effect icon in NIGHT_VISION mode.")
                .define("night_vision_show_icon", true);
        // Removal also requires amplifier 0 and a remaining duration no longer than
        // night_vision_refresh_ticks.
        CLEAR_OWN_NIGHT_VISION_ON_DISABLE = builder
                .comment("Remove the Night Vision effect that Gama applied when disabling or changing away from effect modes.")
                .define("clear_own_night_vision_on_disable", true);
        builder.pop();

        SPEC = builder.build();
    }

    private GamaClientConfig() {
    }
}
