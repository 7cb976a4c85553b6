/* Stand-in for Minecraft 1.8.8's MovementInputFromOptions: the movement keys, through MoveButtonEvent. */
package net.minecraft.util;

import ixdaren.initclt.event.implementation.other.Button;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {
    private final GameSettings gameSettings;

    public MovementInputFromOptions(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }

    @Override
    public void updatePlayerMoveState() {
        MoveButtonEvent event = new MoveButtonEvent(new Button(gameSettings.keyBindLeft.isKeyDown(), 0),
                new Button(gameSettings.keyBindRight.isKeyDown(), 0), new Button(gameSettings.keyBindBack.isKeyDown(), 0),
                new Button(gameSettings.keyBindForward.isKeyDown(), 0), gameSettings.keyBindSneak.isKeyDown(),
                gameSettings.keyBindJump.isKeyDown());
        event.call();
        moveForward = (event.getForward().isButton() ? 1 : 0) - (event.getBackward().isButton() ? 1 : 0);
        moveStrafe = (event.getLeft().isButton() ? 1 : 0) - (event.getRight().isButton() ? 1 : 0);
        jump = event.isJump();
        sneak = event.isSneak();
        if (sneak) {
            moveStrafe *= 0.3F;
            moveForward *= 0.3F;
        }
    }
}
