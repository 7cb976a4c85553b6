package ixdaren.initclt.event.implementation.other;

/**
 * Holds a movement key's pressed state plus a double offset. The fields are package-private, so
 * MoveButtonEvent writes button directly.
 */
public class Button {
    boolean button;
    double offset;
    public Button(boolean isButton, double offset) {
        this.button = isButton;
        this.offset = offset;
    }
    public void setButton (boolean isButton) {
        this.button = isButton;
    }
    public void setOffset (double offset) {
        this.offset = offset;
    }

    public double getOffset() {
        return this.offset;
    }

    public boolean isButton() {
        return this.button;
    }
}
