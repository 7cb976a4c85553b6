package ixdaren.initclt.util.math;

public final class TimeUtil {
    private long lastMs = System.currentTimeMillis();

    public boolean hasReached(long ms) {
        return System.currentTimeMillis() - lastMs >= ms;
    }

    public void reset() {
        lastMs = System.currentTimeMillis();
    }
}
