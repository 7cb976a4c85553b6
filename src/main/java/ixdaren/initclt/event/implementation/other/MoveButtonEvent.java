package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/**
 * The four directions are Button objects with an offset, while sneak and jump are plain flags.
 */
public final class MoveButtonEvent extends Event {

    private Button backward;

    private Button right;

    private boolean jump;

    private Button left;

    private Button forward;

    private boolean sneak;

    /**
     * Direction setters change the existing Button in place rather than replacing it, so a null
     * Button throws NullPointerException.
     */
    public void setRight(boolean right) {
        this.getRight().button = right;
    }

    public void setJump(boolean jump) { this.jump = jump; }
    public void setSneak(boolean sneak) {
        this.sneak = sneak;
    }
    public void setForward(boolean forward) {
        this.getForward().button = forward;
    }
    public Button getBackward() {
        return backward;
    }

    public void setBackward(boolean backward) {
        this.getBackward().button = backward;
    }

    public boolean isSneak() {
        return sneak;
    }

    public boolean isJump() {
        return jump;
    }

    public Button getLeft() { return left; }

    public Button getRight() { return right; }
    public void setLeft(boolean left) {
        this.getLeft().button = left;
    }

    /**
     * Argument order is left, right, backward, forward; swapping two arguments silently swaps
     * those directions.
     */
    public MoveButtonEvent(Button left, Button right, Button backward, Button forward, boolean sneak, boolean jump) {
        this.left = left;
        this.right = right;
        this.backward = backward;
        this.forward = forward;
        this.sneak = sneak;
        this.jump = jump;
    }

    public Button getForward() {
        return forward;
    }

}
