package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class KeyEvent extends Event {

    /**
     * Holds an int key code that handlers may replace through setKey.
     */
    private int key;

    public KeyEvent(int key) {
        this.key = key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

}
