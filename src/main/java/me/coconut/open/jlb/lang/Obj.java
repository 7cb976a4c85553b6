/*
 * Base class that holds the static Enviroment application, system and environment objects shared
 * by every subclass. It also offers console printing, sleeping, generic array joining and default
 * conversions. The static block fills intConstants first, because the delimiter table is sized and
 * indexed from it, and creates the Enviroment objects last. By default, toString and advertise
 * report the runtime class name, the numeric conversions give 0, and toBoolean gives true.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import me.coconut.open.jlb.system.Enviroment;

public class Obj {

    private static int[] intConstants;
    protected static Enviroment.system sys;
    protected static Enviroment.application app;
    protected static Enviroment env;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
        app = new Enviroment.application();
        sys = new Enviroment.system();
        env = new Enviroment();
    }

    private static void initStringTable() {
        // Size is intConstants[0] = 1, so the table holds the single delimiter at index 0.
        stringTable = new String[intConstants[0]];
        stringTable[intConstants[1]] = xorDecode("", "");
    }

    protected static String[] createStringList(String str) {
        // String.split treats the delimiter as a regular expression, and trailing empty pieces are
        // dropped.
        return str.split(stringTable[intConstants[1]]);
    }

    @Override
    public String toString() {
        return className();
    }

    public boolean toBoolean() {
        // intConstants[0] is 1, so this default always returns true.
        return intConstants[0] != 0;
    }

    protected static void print(Object message) {
        // A null message throws NullPointerException from toString.
        System.out.println(message.toString());
    }

    public final Class<?> toClass() {
        return getClass();
    }

    protected final String className() {
        return getClass().getName();
    }

    protected static void print() {
        System.out.println();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    public double toDouble() {
        return 0;
    }

    public float toFloat() {
        return 0;
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = 1;
        intConstants[1] = 0;
    }

    // Base64-decodes the data and XORs it with the repeating key.
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex  = intConstants[1];
        for (char dataChar : data.toCharArray()) {
            // The key index starts at intConstants[1] = 0 and wraps with the modulo.
            result.append((char) (dataChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public long toLong() {
        return 0;
    }

    public final void advertise() {
        print(this);
    }

    protected static void pause(long time) throws InterruptedException {
        Thread.sleep(time);
    }

    public static final <T> T instance(T obj) {
        return obj;
    }

    protected static <T> T[] concat(T[] first, T[] second) {
        // Arrays.copyOf keeps first's runtime component type. second is then copied in at offset
        // first.length, so [a,b] and [c] give [a,b,c].
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, intConstants[1], result, first.length, second.length);
        return result;
    }

    public int toInt() {
        return intConstants[1];
    }
}
