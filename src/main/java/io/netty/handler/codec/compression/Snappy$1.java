/*
 * Builds a table indexed by Snappy.State ordinal that gives READY, READING_PREAMBLE, READING_TAG,
 * READING_LITERAL and READING_COPY the case numbers 1 to 5 in that order. initConstants fills the
 * shared constants array first, and the table entries are read from it. Each assignment is wrapped
 * in its own try, so an absent constant raises a NoSuchFieldError that is ignored, leaving its
 * slot at 0.
 */
package io.netty.handler.codec.compression;

class Snappy$1 {

    private static int[] constants;
    static final int[] $SwitchMap$io$netty$handler$codec$compression$Snappy$State;

    static {
        Snappy$1.initConstants();
        $SwitchMap$io$netty$handler$codec$compression$Snappy$State = new int[Snappy.State.values().length];
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READY.ordinal()] = Snappy$1.constants[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_PREAMBLE.ordinal()] = Snappy$1.constants[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_TAG.ordinal()] = Snappy$1.constants[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_LITERAL.ordinal()] = Snappy$1.constants[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_COPY.ordinal()] = Snappy$1.constants[4];
        } catch (NoSuchFieldError ignored) {
        }
    }

    private static void initConstants() {
        // The length expression comes to 5, one entry per mapped state. constants[0] to [2] are 1,
        // 2 and 3, taken from the lengths of space strings, and the rest are literals.
        Snappy$1.constants = new int[3 + 1 - 1 + 2 - 0 + 0];
        Snappy$1.constants[0] = " ".length();
        Snappy$1.constants[1] = "  ".length();
        Snappy$1.constants[2] = "   ".length();
        Snappy$1.constants[3] = 4;
        Snappy$1.constants[4] = 5;
    }
}
