/* Stand-in for Minecraft 1.8.8's ModelBase: a model, here with no boxes. */
package net.minecraft.client.model;

public abstract class ModelBase {
    public boolean isChild = true;
}
