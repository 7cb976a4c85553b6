/* Stand-in for Minecraft 1.8.8's ModelRotation: a model turned about x and y in quarter turns. */
package net.minecraft.client.resources.model;

public enum ModelRotation {
    X0_Y0, X0_Y90, X0_Y180, X0_Y270
}
