package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public final class Render2DEvent extends Event {
    private final float partialTicks;

    public Render2DEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
