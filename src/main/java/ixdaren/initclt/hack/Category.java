package ixdaren.initclt.hack;

public enum Category {
    COMBAT, MOVEMENT, PLAYER, WORLD, RENDER, MISC
}
