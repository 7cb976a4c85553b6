/* Stand-in for Minecraft 1.8.8's Timer: how many ticks are due, at timerSpeed ticks per tick. */
package net.minecraft.util;

public class Timer {
    private final float ticksPerSecond;
    private long lastMillis = System.currentTimeMillis();
    public int elapsedTicks;
    public float renderPartialTicks;
    public float timerSpeed = 1.0F;
    public float elapsedPartialTicks;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }

    public void updateTimer() {
        long now = System.currentTimeMillis();
        long passed = Math.min(now - lastMillis, 1000L);
        lastMillis = now;
        elapsedPartialTicks += passed / 1000.0F * ticksPerSecond * timerSpeed;
        elapsedTicks = (int) elapsedPartialTicks;
        elapsedPartialTicks -= elapsedTicks;
        elapsedTicks = Math.min(elapsedTicks, 10);
        renderPartialTicks = elapsedPartialTicks;
    }
}
