/*
 * Pairs a block face with a Vec3 offset; the offset is fixed at construction, while callers can
 * reassign the public face field.
 */
package ixdaren.initclt.util.world;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class EnumFacingOffset
{
    private final Vec3 offset;
    public EnumFacing enumFacing;
    
    public EnumFacing getEnumFacing() {
        return this.enumFacing;
    }
    
    public EnumFacingOffset(final EnumFacing enumFacing, final Vec3 offset) {
        this.enumFacing = enumFacing;
        this.offset = offset;
    }
    
    public Vec3 getOffset() {
        return this.offset;
    }
}
