package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class CloseGUIEvent extends Event {

    /**
     * The field is final, so handlers can only cancel the close, not swap the screen.
     */
    private final GuiScreen closedScreen;

    public CloseGUIEvent(GuiScreen closedScreen) {
        this.closedScreen = closedScreen;
    }

    public GuiScreen getClosedScreen() {
        return closedScreen;
    }

}
