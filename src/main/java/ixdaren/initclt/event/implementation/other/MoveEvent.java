package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/**
 * Constructor order is x, y, z, even though the fields are declared y, z, x.
 */
public final class MoveEvent extends Event {

    private double y;
    private double z;
    private double x;

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public MoveEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

}
