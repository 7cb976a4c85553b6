package ixdaren.initclt.event;

import net.minecraft.client.Minecraft;

public abstract class Event {
    private boolean cancelled = false;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Handlers run only while a player exists; without one, the event is silently dropped.
     */
    public void call() {
        if (isNotNull(Minecraft.getMinecraft().thePlayer))
            EventHandler.handle(this);
    }
}
