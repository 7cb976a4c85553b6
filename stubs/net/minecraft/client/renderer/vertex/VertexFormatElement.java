/* Stand-in for Minecraft 1.8.8's VertexFormatElement: the types a vertex attribute can have. */
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public enum EnumType {
        FLOAT(4), UBYTE(1), BYTE(1), USHORT(2), SHORT(2), UINT(4), INT(4);

        private final int size;

        EnumType(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }
}
