// Stand-in for the game's client, Minecraft: the player, the options and the gui.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null while no world is joined. */
    public LocalPlayer player;
    public final Options options = new Options();
    public final Gui gui = new Gui();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
