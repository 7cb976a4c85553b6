package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public final class Shader3DEvent extends Event {
}
