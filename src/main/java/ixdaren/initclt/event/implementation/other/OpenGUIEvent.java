package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class OpenGUIEvent extends Event {

    private final GuiScreen newScreen;
    private final GuiScreen oldScreen;

    public GuiScreen getNewScreen() {
        return newScreen;
    }
    /**
     * New screen first, then old; both are final, so handlers can only cancel.
     */
    public OpenGUIEvent(GuiScreen newScreen, GuiScreen oldScreen) {
        this.newScreen = newScreen;
        this.oldScreen = oldScreen;
    }
    public GuiScreen getOldScreen() {
        return oldScreen;
    }

}
