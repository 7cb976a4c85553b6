/* Stand-in for Minecraft 1.8.8's VertexFormatElement: the types a vertex attribute can have. */
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public enum EnumType {
        FLOAT, UBYTE, BYTE, USHORT, SHORT, UINT, INT
    }
}
