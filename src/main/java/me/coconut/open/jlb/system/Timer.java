/*
 * Tracks the milliseconds since lastMS, which is set at construction or reset, to tell whether an
 * interval has passed.
 */
package me.coconut.open.jlb.system;

public class Timer {

    public long lastMS = System.currentTimeMillis();

    public void reset() {
        lastMS =System.currentTimeMillis();
    }

    public boolean timePassed(long MS) {
        return timePassed(MS, true);
    }

    public boolean timePassed(long MS, boolean reset) {
        if (System.currentTimeMillis() - lastMS >= MS) {
            // Restarting here makes repeated polling fire once per interval.
            if (reset) {
                reset();
            }
            return true;
        }
        return false;
    }

}
