/*
 * Runs a one-off release check on its own thread: it logs a message, opens an HTTP connection to a
 * URL from a decoded string table, and reads the reply as text. When the game's snooper setting is
 * on, it first adds request headers with the client mod name, a system property, the processor
 * count and the OpenGL version and vendor. The reply is split into tokens and the first token is
 * compared with a stored release string; only a positive comparison passes it to
 * Config.setNewRelease. Both static tables are built once in the static initializer: integers
 * first, then strings, because the strings' slots and array size come from the integers.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

public class VersionCheckThread extends Thread
{
    /**
     * Holds 19 small constants that serve as string-table indices, array sizes and flags; every
     * read goes through an index, so entries must not be reordered.
     */
    private static int[] intTable;
    /**
     * Each slot is filled once at class load by one of three decoders; a decoder that fails leaves
     * its slot null.
     */
    private static String[] stringTable;

    @Override
    public void run() {
        try {
            Config.dbg(VersionCheckThread.stringTable[VersionCheckThread.intTable[0]]);
            final URL url = new URL(VersionCheckThread.stringTable[VersionCheckThread.intTable[1]]);
            final HttpURLConnection httpurlconnection = (HttpURLConnection)url.openConnection();
            // The ternary turns the boolean setting into 0 or 1 for isNonZero; with the setting
            // off, no extra headers are sent.
            if (isNonZero(Config.getGameSettings().snooperEnabled ? 1 : 0)) {
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[2]], VersionCheckThread.stringTable[VersionCheckThread.intTable[3]]);
                // Appending to a StringBuilder turns each value into text, so a null value becomes
                // the literal text "null" rather than throwing.
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[4]], new StringBuilder().append(ClientBrandRetriever.getClientModName()).toString());
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[5]], VersionCheckThread.stringTable[VersionCheckThread.intTable[6]]);
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[7]], VersionCheckThread.stringTable[VersionCheckThread.intTable[8]]);
                // System.getProperty returns null for an unset property, which the append above
                // sends as "null".
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[9]], new StringBuilder().append(System.getProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[10]])).toString());
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[11]], new StringBuilder().append(Config.getAvailableProcessors()).toString());
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[12]], new StringBuilder().append(Config.openGlVersion).toString());
                httpurlconnection.setRequestProperty(VersionCheckThread.stringTable[VersionCheckThread.intTable[13]], new StringBuilder().append(Config.openGlVendor).toString());
            }
            // intTable[1] is the length of a one-space string, i.e. 1, so reading the reply is
            // enabled.
            httpurlconnection.setDoInput(VersionCheckThread.intTable[1] != 0);
            httpurlconnection.setDoOutput(VersionCheckThread.intTable[0] != 0);
            httpurlconnection.connect();
            try {
                // For an error status getInputStream throws; the finally block below still
                // disconnects, and the outer catch logs the exception.
                final InputStream inputstream = httpurlconnection.getInputStream();
                final String s = Config.readInputStream(inputstream);
                inputstream.close();
                final String[] astring = Config.tokenize(s, VersionCheckThread.stringTable[VersionCheckThread.intTable[14]]);
                // Guards the read of the token at intTable[0] below, so a reply with too few
                // tokens is ignored without an index error.
                if (isAtLeast(astring.length, VersionCheckThread.intTable[1])) {
                    final String s2 = astring[VersionCheckThread.intTable[0]].trim();
                    Config.dbg(String.valueOf(new StringBuilder(VersionCheckThread.stringTable[VersionCheckThread.intTable[15]]).append(s2)));
                    // Only a positive result records s2 as a newer release; zero or negative
                    // leaves Config untouched.
                    final int i = Config.compareRelease(s2, VersionCheckThread.stringTable[VersionCheckThread.intTable[16]]);
                    if (isPositive(i)) {
                        Config.setNewRelease(s2);
                    }
                }
            }
            finally {
                // Runs whether parsing succeeded or threw, so the connection is released before
                // any exception reaches the outer catch.
                if (isNotNull(httpurlconnection)) {
                    httpurlconnection.disconnect();
                }
            }
        }
        catch (Exception exception) {
            // Any failure, from building the URL through parsing, is logged as the exception class
            // name, a separator and the message, and the thread then ends; a null message appears
            // as "null".
            Config.dbg(String.valueOf(new StringBuilder(String.valueOf(exception.getClass().getName())).append(VersionCheckThread.stringTable[VersionCheckThread.intTable[17]]).append(exception.getMessage())));
        }
    }

    /**
     * Must run before initStringTable, which takes its array size from intTable[18] and every slot
     * index from this table; slots 1 to 3 use string lengths and so hold 1, 2 and 3.
     */
    private static void initIntTable() {
        (VersionCheckThread.intTable = new int[19])[0] = (0x61 ^ 0) & ~(0x2c ^ 0x4d);
        VersionCheckThread.intTable[1] = " ".length();
        VersionCheckThread.intTable[2] = "  ".length();
        VersionCheckThread.intTable[3] = "   ".length();
        VersionCheckThread.intTable[4] = "  ".length() ^ (0x50 ^ 0x56);
        VersionCheckThread.intTable[5] = 0xc1 ^ 0xc4;
        VersionCheckThread.intTable[6] = (132 + 159 - 231 + 105 ^ 152 + 78 - 104 + 37);
        VersionCheckThread.intTable[7] = 0x4c ^ 0x4b;
        VersionCheckThread.intTable[8] = 0x4f ^ 0x2e ^ (0xc0 ^ 0xa9);
        VersionCheckThread.intTable[9] = 3 ^ 0x64 ^ (0xaf ^ 0xc1);
        VersionCheckThread.intTable[10] = 0xcc ^ 0xc6;
        VersionCheckThread.intTable[11] = (100 + 156 - 172 + 100 ^ 26 + 124 - 51 + 80);
        VersionCheckThread.intTable[12] = 0x1c ^ 0x65 ^ (0x11 ^ 0x64);
        VersionCheckThread.intTable[13] = 0x6e ^ 0 ^ (0x26 ^ 0x45);
        VersionCheckThread.intTable[14] = 0x5c ^ 0x52;
        VersionCheckThread.intTable[15] = 0x12 ^ 0x1d;
        VersionCheckThread.intTable[16] = 0x74 ^ 0x64;
        VersionCheckThread.intTable[17] = 0x74 ^ 0x65;
        VersionCheckThread.intTable[18] = 0x8f ^ 0x9d;
    }

    private static boolean isPositive(final int n0) {
        return n0 > 0;
    }

    // Key is the first bytes of the digest of the second argument
    private static String decryptDes(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts the digest to intTable[8] bytes, or pads it with zeros if the
            // digest is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), VersionCheckThread.intTable[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intTable[2] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded bytes are
            // decrypted and not encrypted.
            cipher.init(VersionCheckThread.intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Every failure, from an unknown algorithm to a bad key or bad padding, is reduced to
            // a printed stack trace and a null result.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Base64-decodes s into UTF-8 text, then XORs each character with the key character at the
     * same position, wrapping the key: with a three-character key, characters 0 to 3 use key
     * characters 0, 1, 2, 0.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n starts at the same value as i and is advanced with it, so it always equals i; the
        // modulo keeps it within the key.
        int n = VersionCheckThread.intTable[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        for (int i = VersionCheckThread.intTable[0]; isLessThan(i, length); ++i, ++n) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    // Key is the full digest of the second argument
    private static String decryptWithHashedKey(final String s, final String s2) {
        try {
            // Unlike decryptDes, the key is the digest at its full length, so the key size depends
            // on the digest's output size.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(VersionCheckThread.intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Each slot's decoder is fixed by its call here; the slots run() reads, from 0 to 17, must all
     * be set, and a slot left null by a failed decoder surfaces as an exception caught in run().
     */
    private static void initStringTable() {
        (VersionCheckThread.stringTable = new String[VersionCheckThread.intTable[18]])[VersionCheckThread.intTable[0]] = decryptWithHashedKey("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[1]] = decryptDes("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[2]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[3]] = decryptWithHashedKey("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[4]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[5]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[6]] = decryptDes("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[7]] = decryptWithHashedKey("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[8]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[9]] = decryptDes("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[10]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[11]] = decryptWithHashedKey("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[12]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[13]] = decryptWithHashedKey("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[14]] = decryptDes("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[15]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[16]] = decodeXor("", "");
        VersionCheckThread.stringTable[VersionCheckThread.intTable[17]] = decryptDes("", "");
    }
    
    static {
        // This order is required: initStringTable reads intTable for its array size and every slot
        // index.
        initIntTable();
        initStringTable();
    }
}
