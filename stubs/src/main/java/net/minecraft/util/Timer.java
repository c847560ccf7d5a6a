// Stand-in of the game's tick timer: plain own code, not Mojang's.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0F;
    public float renderPartialTicks;
    public int elapsedTicks;

    private final float ticksPerSecond;
    private long lastUpdateNanos;
    private double pendingTicks;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
        this.lastUpdateNanos = System.nanoTime();
    }

    public void updateTimer() {
        long now = System.nanoTime();
        // The elapsed time is not clamped here, while the game limits each update's time step to
        // between zero and one second.
        double seconds = (now - lastUpdateNanos) / 1.0E9D;
        lastUpdateNanos = now;

        pendingTicks += seconds * ticksPerSecond * timerSpeed;
        elapsedTicks = (int) pendingTicks;
        pendingTicks -= elapsedTicks;
        if (elapsedTicks > 10) elapsedTicks = 10;
        renderPartialTicks = (float) pendingTicks;
    }
}
