/* Stand-in for Minecraft 1.8.8's GuiNewChat: each chat line logged as [CHAT] on standard output. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<String> sentMessages = new ArrayList<>();

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    public void printChatMessage(IChatComponent component) {
        System.out.println("[CHAT] " + component.getUnformattedText());
    }

    public void addToSentMessages(String message) {
        sentMessages.add(message);
    }
}
