// Stand-in for the game's Options, holding the gamma (brightness) option.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5D);

    public OptionInstance<Double> gamma() {
        return gamma;
    }
}
