package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class RightClickEvent extends Event {
}
