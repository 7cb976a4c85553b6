/* Stand-in for Minecraft 1.8.8's Material: what a block is made of. */
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material(false);
    public static final Material ground = new Material(true);
    public static final Material rock = new Material(true);
    public static final Material wood = new Material(true);
    public static final Material water = new Material(false);
    public static final Material plants = new Material(false);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isLiquid() {
        return this == water;
    }
}
