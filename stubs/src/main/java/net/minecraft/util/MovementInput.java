// Stand-in of the game's movement input: plain own code, not Mojang's.
package net.minecraft.util;

public class MovementInput {
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneak;

    public void updatePlayerMoveState() {
        moveStrafe = 0.0F;
        moveForward = 0.0F;
        jump = false;
        sneak = false;
    }
}
