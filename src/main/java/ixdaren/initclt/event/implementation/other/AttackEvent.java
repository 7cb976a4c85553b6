package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.entity.Entity;

public final class AttackEvent extends Event {

    /**
     * The field is public, so the target can change without going through setTarget.
     */
    public Entity target;

    public Entity getTarget() { return target; }
    public void setTarget(Entity target) { this.target = target; }

    public AttackEvent(Entity target) {
        this.target = target;
    }

}
