/* Stand-in for Minecraft 1.8.8's Material: what a block is made of. */
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material();
    public static final Material ground = new Material();
    public static final Material rock = new Material();
    public static final Material wood = new Material();
    public static final Material water = new Material();
    public static final Material plants = new Material();
}
