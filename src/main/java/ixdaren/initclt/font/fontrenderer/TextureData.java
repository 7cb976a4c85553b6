package ixdaren.initclt.font.fontrenderer;

import java.nio.ByteBuffer;

/** Pixels of a glyph atlas, made off the GL thread, waiting to be uploaded to its texture. */
public final class TextureData {
    private final int textureId;
    private final int width;
    private final int height;
    private final ByteBuffer buffer;

    public TextureData(int textureId, int width, int height, ByteBuffer buffer) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
