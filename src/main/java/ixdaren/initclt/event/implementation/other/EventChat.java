package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/**
 * The message is mutable, so handlers can rewrite it; null is stored unchecked.
 */
public class EventChat extends Event {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public EventChat(String message) {
        this.message = message;
    }
}
