/* Stand-in for Minecraft 1.8.8's MovementInput: the walking input of a tick. */
package net.minecraft.util;

public class MovementInput {
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneak;

    public void updatePlayerMoveState() {
    }
}
