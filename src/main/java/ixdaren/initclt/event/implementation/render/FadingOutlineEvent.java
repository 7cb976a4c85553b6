package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public final class FadingOutlineEvent extends Event {
}
