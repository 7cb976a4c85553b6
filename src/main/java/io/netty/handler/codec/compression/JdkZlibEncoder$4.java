/*
 * Maps ZlibWrapper constants to case numbers by ordinal: GZIP to 1 and ZLIB to 2, with every other
 * ordinal left at 0.
 */
package io.netty.handler.codec.compression;

class JdkZlibEncoder$4 {

    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    private static int[] constants;

    static {
        // Must run before the table is filled, since the assignments read constants. A
        // NoSuchFieldError for an absent constant leaves its slot at 0.
        JdkZlibEncoder$4.initConstants();
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = JdkZlibEncoder$4.constants[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = JdkZlibEncoder$4.constants[1];
        } catch (NoSuchFieldError ignored) {
        }
    }

    private static void initConstants() {
        JdkZlibEncoder$4.constants = new int[2];
        JdkZlibEncoder$4.constants[0] = " ".length();
        JdkZlibEncoder$4.constants[1] = "  ".length();
    }
}
