// Stand-in for the game's MobEffectInstance: one effect on a player, with its ticks left.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean showIcon() {
        return showIcon;
    }

    /** Keeps the higher amplifier, then the longer duration; takes the new flags. */
    public void update(MobEffectInstance other) {
        // Unlike Minecraft's update, this ignores ambient, keeps no hidden effect to restore
        // later, and returns nothing instead of whether anything changed.
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
        }
        visible = other.visible;
        showIcon = other.showIcon;
    }

    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return amplifier + ", " + duration + " ticks, particles " + visible + ", icon " + showIcon;
    }
}
