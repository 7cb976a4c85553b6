/* Stand-in for Minecraft 1.8.8's GuiIngame: the overlay in game; it fires Render2DEvent and holds the chat. */
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    protected final Minecraft mc;
    private final GuiNewChat persistantChatGUI;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.persistantChatGUI = new GuiNewChat(mc);
    }

    public void renderGameOverlay(float partialTicks) {
        new Render2DEvent(partialTicks).call();
    }

    public GuiNewChat getChatGUI() {
        return persistantChatGUI;
    }
}
