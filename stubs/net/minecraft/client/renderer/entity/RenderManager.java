/* Stand-in for Minecraft 1.8.8's RenderManager: where the camera stands this frame (the modified client makes renderPos public). */
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public double renderPosX, renderPosY, renderPosZ;
    public double viewerPosX, viewerPosY, viewerPosZ;
    public float playerViewX, playerViewY;
}
