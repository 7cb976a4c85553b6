/*
 * Collects command-line values keyed by flag names registered beforehand. accepts and required
 * register names with a stored prefix, defaults seeds the values group, and parse scans the
 * argument array and appends matches to that same group. Names and values are paired by position:
 * a value is the argument that follows a registered name. The prefixes and the replacement pattern
 * applied to values come from the strings table, which the static initializer fills after the ints
 * table it indexes through.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.lang.Obj;

public class MainClassArgumentParser extends Obj {
    public static class Value {
        private String name;
        private String value;

        public String getName() {
            // Drops the first two characters of the stored name (offsets[0] is 2), and throws
            // StringIndexOutOfBoundsException if the name is shorter.
            return name.substring(offsets[0]);
        }

        public String getO() {
            return value;
        }

        private static int[] offsets;

        private static void initOffsets() {
            offsets = new int[1];
            offsets[0] = 2;
        }

        static {
            initOffsets();
        }

        public Value(String o, String n) {
            this.value = o;
            this.name = n;
        }
    }

    public ArrayList<String> parsedargs;
    public ArrayList<String> requiredargs;
    public Group<Value> values;

    public MainClassArgumentParser() {
        parsedargs = new ArrayList<String>();
        requiredargs = new ArrayList<String>();
        values = new Group<Value>();
    }

    public void accepts(String s) {
        // Stores the name with strings[0] prepended; parse compares raw arguments against these
        // entries.
        parsedargs.add(String.valueOf(new StringBuilder(strings[0]).append(s)));
    }

    public String required(String s) {
        requiredargs.add(String.valueOf(new StringBuilder(strings[1]).append(s)));
        return s;
    }

    public String defaults(String o, String n) {
        values.add(new Value(o, String.valueOf(new StringBuilder(strings[2]).append(n))));
        return n;
    }

    public Group<Value> parse(String[] arg) throws RequiredParameterNotSpecified {
        ArrayList<String> found = new ArrayList<String>();
        // Starts at 1 so arg[i - 1] is the candidate name and arg[i] its value; e.g. with args {n,
        // v}, i = 1 tests n and, on a match, adds a Value holding v after replacement, named n. A
        // name in the last position is never paired.
        for (int i = ints[1]; !isAtLeast(i, arg.length); i++) {
            String x = arg[i];
            if (isNonZero(parsedargs.contains(arg[i - ints[1]]) ? 1 : 0))
                values.add(new Value(x.replaceAll(strings[ints[3]], strings[ints[4]]), arg[i - ints[1]]));
        }
        // The second pass does the same for required names and also records each matched name in
        // found.
        for (int i = ints[1]; !isAtLeast(i, arg.length); i++) {
            String x = arg[i];
            if (isNonZero(requiredargs.contains(arg[i - ints[1]]) ? 1 : 0)) {
                found.add(arg[i - ints[1]]);
                values.add(new Value(x.replaceAll(strings[ints[5]], strings[ints[6]]), arg[i - ints[1]]));
            }
        }
        // Each found name removes one occurrence from requiredargs, so the required list shrinks
        // and a later parse call no longer demands those names.
        for (Iterator<String> iterator = found.iterator(); !isZero(iterator.hasNext() ? 1 : 0); ) {
            String s = iterator.next();
            requiredargs.remove(s);
        }
        // Reports only the first still-missing entry, including its stored prefix.
        if (isPositive(requiredargs.size()))
            throw new RequiredParameterNotSpecified(requiredargs.get(ints[0]));
        // Returns the shared values group, which also holds defaults and any values added by
        // earlier parse calls.
        return values;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isLess(int x, int y) {
        return x < y;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isAtLeast(int x, int y) {
        return x >= y;
    }



    /**
     * Hashes the secret with MessageDigest and uses the whole digest as the key, Base64-decodes
     * the input, decrypts with mode 2 (Cipher.DECRYPT_MODE) and reads the result as UTF-8; any
     * exception prints a stack trace and yields null.
     */
    private static String decryptWithDigestKey(String base64Data,String secret){
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                .digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64Data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String base64Data,String secret){
        try {
            // DES takes an 8-byte key, so the digest is cut to its first ints[8] = 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                .digest(secret.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64Data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String data,String key){
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = ints[0];
        int j = ints[0];
        char[] chars = data.toCharArray();
        // i and j advance together, and the key index wraps through i % keyChars.length, so a
        // 3-char key XORs data chars 0, 1, 2, 3 with key chars 0, 1, 2, 0.
        for(int length = chars.length; isLess(j,length); i++,j++){
            char a = chars[j];
            sb.append((char)(a ^ keyChars[i % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    private static String[] strings;

    private static int[] ints;
    /**
     * Fills ints so that ints[k] = k for k from 0 to 8.
     */
    private static void initInts() {
        ints = new int[9];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;

    }

    private static void initStrings() {
        // Sized by ints[7] = 7 to hold indexes 0 through 6, each decoded once at class load.
        strings = new String[ints[7]];
        strings[ints[0]] = decryptWithDigestKey("","");
        strings[ints[1]] = decryptDes("","");
        strings[ints[2]] = decryptWithDigestKey("","");
        strings[ints[3]] = xorDecode("","");
        strings[ints[4]] = decryptWithDigestKey("","");
        strings[ints[5]] = decryptDes("","");
        strings[ints[6]] = xorDecode("","");
    }

    static {
        // initInts must run first, because initStrings and the decoders it calls read ints; with
        // the calls reversed they would throw NullPointerException.
        initInts();
        initStrings();
    }
}
