/* Stand-in for Minecraft 1.8.8's GuiNewChat: each chat line logged as [CHAT] on standard output. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    public GuiNewChat(Minecraft mc) {
    }

    public void printChatMessage(IChatComponent component) {
        System.out.println("[CHAT] " + component.getUnformattedText());
    }
}
