/*
 * Builds two static lookup tables when the class loads, then uses them to drive a command-line
 * launcher. The static block fills an index table of small integers first, then a string table
 * whose entries are each recovered from stored text, either by Base64 decoding plus a cycling XOR
 * key or by Base64 decoding plus cipher decryption. main takes every argument name, separator and
 * match word from the string table. It parses the arguments, prints each parsed name with its
 * looked-up entry, and may set the application name or raise a test exception. With no arguments,
 * or when the required argument is missing, main calls itself again with a longer argument array.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.security.encryption.Hchar;
import me.coconut.open.jlb.system.Enviroment;

public class Launcher extends Obj {
    /**
     * Every other method indexes through this array, so it must be filled before the string table
     * is built.
     */
    private static int[] intConstants;
    private static String[] stringTable;
    private static void initIntConstants() {
        Launcher.intConstants = new int[10];
        Launcher.intConstants[0] = (0xF ^ 0x5F ^ (0x35 ^ 0x23)) & (0x91 ^ 0x9C ^ (0xDC ^ 0x97) ^ -" ".length());
        // Indexes 1 to 3 come from the lengths of one, two and three spaces, giving 1, 2 and 3.
        Launcher.intConstants[1] = " ".length();
        Launcher.intConstants[2] = "  ".length();
        Launcher.intConstants[3] = "   ".length();
        Launcher.intConstants[4] = 0xA4 ^ 0xA0;
        Launcher.intConstants[5] = 40 + 56 - -53 + 48 ^ 137 + 89 - 125 + 91;
        Launcher.intConstants[6] = 0xA ^ 0xC;
        Launcher.intConstants[7] = 0x79 ^ 0x7E;
        Launcher.intConstants[8] = 0x21 ^ 0x29;
        Launcher.intConstants[9] = 29 + 25 - -140 + 7 ^ 49 + 186 - 140 + 97;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so the key repeats: with a three-character key,
     * character 4 uses key[1].
     */
    private static String decodeXor(final String encoded, final String key) {
        String s = encoded;
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] chars = key.toCharArray();
        int keyIndex = Launcher.intConstants[0];
        final char[] array = s.toCharArray();
        final int length = array.length;
        int i = Launcher.intConstants[0];
        while (isLessThan(i, length)) {
            sb.append((char)(array[i] ^ chars[keyIndex % chars.length]));
            ++keyIndex;
            ++i;
            if (((0x2E ^ 0x63) & ~(0xF2 ^ 0xBF)) > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * The secret's digest becomes a DES key after Arrays.copyOf trims it to the length in
     * intConstants[8], because DES takes a key of fixed length and a digest is usually longer.
     */
    private static String decryptDes(final String encryptedData, final String secret) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), Launcher.intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(Launcher.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the trace is printed and null is returned, so the string table entry
            // built from it is null.
            return null;
        }
    }
    
    /**
     * Unlike decryptDes, the whole digest is used as the key, with no trimming.
     */
    private static String decryptWithDigestKey(final String encryptedData, final String secret) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Launcher.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static String getHCharException(final String string) {
        return Hchar.convertFullStringToHCHAR(string);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public static void main(final String[] args) {
        if (isZero(args.length)) {
            // no arguments given: restart with the default argument
            main(createStringList(Launcher.stringTable[Launcher.intConstants[0]]));
        }
        else {
            try {
                // The section is set before parsing, so it is already in place if parsing throws.
                Enviroment.application.setSection(Launcher.stringTable[Launcher.intConstants[1]]);
                final MainClassArgumentParser mainClassArgumentParser = new MainClassArgumentParser();
                // Only this name is marked required, and parse throws
                // RequiredParameterNotSpecified when it is absent, which the first catch below
                // handles.
                mainClassArgumentParser.accepts(mainClassArgumentParser.required(Launcher.stringTable[Launcher.intConstants[2]]));
                mainClassArgumentParser.accepts(Launcher.stringTable[Launcher.intConstants[3]]);
                final Group<MainClassArgumentParser.Value> inverted = mainClassArgumentParser.parse(args).invert();
                final Iterator<MainClassArgumentParser.Value> iterator = inverted.iterator();
                // hasNext is mapped to 1 or 0, so the loop runs while values remain.
                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    final MainClassArgumentParser.Value value = iterator.next();
                    // Each line is the value's name, a separator from the table, and the entry
                    // that the inverted group returns for that value.
                    print(String.valueOf(new StringBuilder(String.valueOf(value.getName())).append(Launcher.stringTable[Launcher.intConstants[4]]).append(inverted.get(value))));
                    if (isNonZero(value.getName().contains(Launcher.stringTable[Launcher.intConstants[5]]) ? 1 : 0)) {
                        Enviroment.application.setName(value.getO());
                    }
                    // The test exception needs both checks: the name must contain one table word
                    // and the value's text another.
                    if (isNonZero(value.getName().contains(Launcher.stringTable[Launcher.intConstants[6]]) ? 1 : 0) && isNonZero(value.getO().contains(Launcher.stringTable[Launcher.intConstants[7]]) ? 1 : 0)) {
                        Debugger.sendTestException();
                    }
                }
                return;
            } catch (RequiredParameterNotSpecified requiredParameterNotSpecified) {
                // The flag passed to the report is intConstants[0] compared with zero.
                final ErrorReport errorReport = new ErrorReport(requiredParameterNotSpecified, Launcher.intConstants[0] != 0);
                errorReport.printStackTrace();
                // restart with the missing required argument prepended
                final String[] missingArgument = createStringList(Launcher.stringTable[Launcher.intConstants[8]]);
                // The original arguments follow the inserted one, so the retry keeps everything
                // the user passed.
                main(concat(missingArgument, args));
                return;
            } catch (Throwable t) {
                // Any other failure is only reported, with no retry.
                final ErrorReport errorReport = new ErrorReport(t, Launcher.intConstants[0] != 0);
                errorReport.printStackTrace();
            }
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    static {
        // The order matters: initStringTable sizes and indexes its array with intConstants.
        initIntConstants();
        initStringTable();
    }
    
    private static void initStringTable() {
        // Its length comes from intConstants[9], and every index used below must be smaller than
        // that.
        Launcher.stringTable = new String[Launcher.intConstants[9]];
        Launcher.stringTable[Launcher.intConstants[0]] = decodeXor("", "");
        Launcher.stringTable[Launcher.intConstants[1]] = decryptWithDigestKey("", "");
        Launcher.stringTable[Launcher.intConstants[2]] = decodeXor("", "");
        Launcher.stringTable[Launcher.intConstants[3]] = decodeXor("", "");
        Launcher.stringTable[Launcher.intConstants[4]] = decodeXor("", "");
        Launcher.stringTable[Launcher.intConstants[5]] = decryptDes("", "");
        Launcher.stringTable[Launcher.intConstants[6]] = decodeXor("", "");
        Launcher.stringTable[Launcher.intConstants[7]] = decryptWithDigestKey("", "");
        Launcher.stringTable[Launcher.intConstants[8]] = decryptWithDigestKey("", "");
    }
}
