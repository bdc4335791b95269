// Stand-in for the game's MobEffects, holding the Night Vision effect.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> NIGHT_VISION = new Holder<>() {
    };
}
