// Stand-in for the game's LocalPlayer: it keeps status effects and counts them down.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LocalPlayer {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean addEffect(MobEffectInstance effectInstance) {
        MobEffectInstance current = effects.putIfAbsent(effectInstance.getEffect(), effectInstance);
        if (current != null) {
            current.update(effectInstance);
        }
        // Always true here; Minecraft returns false when the effect cannot apply or the update
        // changes nothing.
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public void tickEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
