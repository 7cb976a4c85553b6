package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public final class Render3DEvent extends Event {
    private final float partialTicks;

    public Render3DEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
