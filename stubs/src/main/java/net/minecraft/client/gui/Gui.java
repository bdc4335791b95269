// Stand-in for the game's Gui: it keeps the last actionbar message.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage;

    /**
     * Ignores animateColor and keeps no display time, unlike Minecraft's Gui.
     */
    public void setOverlayMessage(Component component, boolean animateColor) {
        overlayMessage = component;
    }
}
