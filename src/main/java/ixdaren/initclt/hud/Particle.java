/*
 * Models one point particle as a mutable position and velocity, together with a timer that is
 * reset at creation. update checks, axis by axis, whether the next step would enter a block other
 * than air, bush or liquid, and reverses and damps that axis. It then calls updateWithoutPhysics,
 * which moves the point and applies drag and gravity. Both vectors are changed in place on every
 * call.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.Vec3;

public class Particle
{
    // The remove timer
    private final TimeUtil removeTimer;
    // The particle's delta and position
    private final Vec3 delta;
    /**
     * Holds the exact Vec3 passed in, so moving the particle also moves the caller's vector.
     */
    public final Vec3 position;

    // Constructor with a given direction
    public Particle(Vec3 p, Vec3 d)
    {
        removeTimer = new TimeUtil();
        position = p;
        // Scaling by 0.01 turns the given direction into a per-update step; (1, 0, 0) becomes
        // (0.01, 0, 0).
        delta = new Vec3(d.xCoord * 0.01, d.yCoord * 0.01, d.zCoord * 0.01);
        removeTimer.reset();
    }

    // Constructor with a random direction
    public Particle(Vec3 p)
    {
        removeTimer = new TimeUtil();
        position = p;
        // Horizontal components fall in [-0.0025, 0.0025) and the vertical one in [0, 0.0025), so
        // a random particle never starts moving downward.
        delta = new Vec3((Math.random() * 0.5 - 0.25) * 0.01, Math.random() * 0.25 * 0.01,
                (Math.random() * 0.5 - 0.25) * 0.01);
        removeTimer.reset();
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    // Update without physics; move the particle
    public void updateWithoutPhysics()
    {
        position.xCoord += delta.xCoord;
        position.yCoord += delta.yCoord;
        position.zCoord += delta.zCoord;
        // Horizontal speed decays slightly on each call, while gravity removes 1.5E-6 from
        // vertical speed; from rest, 1000 calls reach a fall of 0.0015 per call.
        delta.xCoord *= 0.9999979734420776;
        delta.yCoord -= 1.5E-6;
        delta.zCoord *= 0.9999979734420776;
    }

    // Update with physics
    public void update()
    {
        // Physics!!
        Block block = PlayerUtil.getBlock(position.xCoord, position.yCoord, position.zCoord + delta.zCoord);
        // Each probe offsets only one axis by its pending step, so hitting a wall flips only that
        // axis; z and x bounce back at 80% speed.
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0) && isZero(block instanceof BlockLiquid ? 1 : 0))
        {
            delta.zCoord *= -0.8d;
        }
        block = PlayerUtil.getBlock(position.xCoord, position.yCoord + delta.yCoord, position.zCoord);
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0) && isZero(block instanceof BlockLiquid ? 1 : 0))
        {
            delta.xCoord *= 0.9990000128746033;
            delta.zCoord *= 0.9990000128746033;
            // A floor or ceiling flips vertical speed at 60%, so -0.002 becomes 0.0012, and also
            // slows horizontal motion slightly; because this runs before the x probe, that probe
            // uses the slowed x step.
            delta.yCoord *= -0.6d;
        }
        block = PlayerUtil.getBlock(position.xCoord + delta.xCoord, position.yCoord, position.zCoord);
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0) && isZero(block instanceof BlockLiquid ? 1 : 0))
        {
            delta.xCoord *= -0.8d;
        }

        // Actually move the particle
        updateWithoutPhysics();
    }

    // Getters

    public Vec3 getDelta()
    {
        // Returns the live velocity that the updates mutate, not a copy.
        return delta;
    }

    public Vec3 getPosition()
    {
        return position;
    }

    public TimeUtil getRemoveTimer()
    {
        return removeTimer;
    }
}
