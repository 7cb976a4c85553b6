/* Stand-in for Minecraft 1.8.8's WorldClient: the world the client sees. */
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    /** The sun's angle, in radians, from the world time (a day is 24000 ticks). */
    public float getCelestialAngleRadians(float partialTicks) {
        return (float) (((getWorldTime() % 24000L + partialTicks) / 24000.0 - 0.25) * 2.0 * Math.PI);
    }
}
