/*
 * Builds two lookup tables, indexed by enum ordinal, that turn each listed
 * JdkZlibDecoder.GzipState and ZlibWrapper constant into a small positive case number. The static
 * initializer first fills the shared constants array through initConstants, then reads from it to
 * fill both tables. If a referenced constant is absent at runtime, the resulting NoSuchFieldError
 * is swallowed and that slot simply stays 0.
 */
package io.netty.handler.codec.compression;

class JdkZlibDecoder$1 {

    private static int[] constants;
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    static final int[] $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState;

    static {
        // initConstants must run first, because both tables read constants and it is null until
        // then.
        JdkZlibDecoder$1.initConstants();
        // Sized from values() so every ordinal is a valid index, and any slot not assigned below
        // keeps 0, which no mapped constant uses. For example, FOOTER_START gets constants[0],
        // which is 1, and HEADER_END gets constants[7], which is 8.
        $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState = new int[JdkZlibDecoder.GzipState.values().length];
        try {
            // Each assignment sits in its own try, so a missing enum constant skips only its own
            // slot instead of aborting initialization of the whole class.
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FOOTER_START.ordinal()] = JdkZlibDecoder$1.constants[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_START.ordinal()] = JdkZlibDecoder$1.constants[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FLG_READ.ordinal()] = JdkZlibDecoder$1.constants[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.XLEN_READ.ordinal()] = JdkZlibDecoder$1.constants[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_FNAME.ordinal()] = JdkZlibDecoder$1.constants[4];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_COMMENT.ordinal()] = JdkZlibDecoder$1.constants[5];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.PROCESS_FHCRC.ordinal()] = JdkZlibDecoder$1.constants[6];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_END.ordinal()] = JdkZlibDecoder$1.constants[7];
        } catch (NoSuchFieldError ignored) {
        }
        // Reuses constants[0] to [3], so GZIP, NONE, ZLIB and ZLIB_OR_NONE map to 1, 2, 3 and 4.
        // The two tables are separate arrays, so these numbers overlapping with the GzipState
        // values does not matter.
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = JdkZlibDecoder$1.constants[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.NONE.ordinal()] = JdkZlibDecoder$1.constants[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = JdkZlibDecoder$1.constants[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB_OR_NONE.ordinal()] = JdkZlibDecoder$1.constants[3];
        } catch (NoSuchFieldError ignored) {
        }
    }

    /**
     * Fills constants with 1 through 8 in order; the first three come from the lengths of strings
     * of one, two and three spaces.
     */
    private static void initConstants() {
        JdkZlibDecoder$1.constants = new int[8];
        JdkZlibDecoder$1.constants[0] = " ".length();
        JdkZlibDecoder$1.constants[1] = "  ".length();
        JdkZlibDecoder$1.constants[2] = "   ".length();
        JdkZlibDecoder$1.constants[3] = 4;
        JdkZlibDecoder$1.constants[4] = 5;
        JdkZlibDecoder$1.constants[5] = 6;
        JdkZlibDecoder$1.constants[6] = 7;
        JdkZlibDecoder$1.constants[7] = 8;
    }
}
