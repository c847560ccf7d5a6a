package io.minotor.utilities.system.math;

public class TimerUtil {
    private long lastMs = System.currentTimeMillis();

    public boolean elapsed(long ms) {
        return System.currentTimeMillis() - lastMs >= ms;
    }

    public boolean elapsed(long ms, boolean reset) {
        if (!elapsed(ms)) {
            return false;
        }
        if (reset) {
            reset();
        }
        return true;
    }

    public void reset() {
        lastMs = System.currentTimeMillis();
    }
}
