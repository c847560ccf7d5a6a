// Stand-in of the game's key-bound movement input: plain own code, not Mojang's.
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {
    private final GameSettings gameSettings;

    public MovementInputFromOptions(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }

    @Override
    public void updatePlayerMoveState() {
        moveForward = (gameSettings.keyBindForward.isKeyDown() ? 1.0F : 0.0F) - (gameSettings.keyBindBack.isKeyDown() ? 1.0F : 0.0F);
        moveStrafe = (gameSettings.keyBindLeft.isKeyDown() ? 1.0F : 0.0F) - (gameSettings.keyBindRight.isKeyDown() ? 1.0F : 0.0F);
        jump = gameSettings.keyBindJump.isKeyDown();
        sneak = gameSettings.keyBindSneak.isKeyDown();

        if (sneak) {
            moveForward *= 0.3F;
            moveStrafe *= 0.3F;
        }
    }
}
