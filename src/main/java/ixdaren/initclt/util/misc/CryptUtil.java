/*
 * Derives password-based secret keys and uses them to encrypt and decrypt strings, with ciphertext
 * carried as Base64 and plain text as UTF-8. A caller builds a SecretKey with getKey from a
 * password and salt and an IvParameterSpec with getIV, then passes that pair to encrypt and later
 * to decrypt. A round trip succeeds only when password, salt and IV all match. Algorithm names,
 * the iteration count and the key length come from an integer table and a string table, which the
 * static block fills in that order before it sets bits and the other final fields.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {

    private static final Charset charset;
    private static final String algorithmBase;
    private static final String algorithm;

    private static int[] intConstants;

    /**
     * Key length in bits given to PBEKeySpec; copied from intConstants[0] in the static block.
     */
    private static final int bits;

    /**
     * Wraps the caller's bytes; their length must fit the transformation used by encrypt and
     * decrypt, or Cipher.init throws InvalidAlgorithmParameterException.
     */
    public static IvParameterSpec getIV(final byte[] iv) {
        return new IvParameterSpec(iv);
    }

    // Derives a secret key from the password and salt
    public static SecretKey getKey(final String password,
                                   final String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final SecretKeyFactory secretKeyFactory;
        final KeySpec keySpec;

        secretKeyFactory = SecretKeyFactory.getInstance(stringTable[intConstants[3]]);
        // The iteration count intConstants[4] and the bits length fix the derived key, so changing
        // either gives a different key, and text encrypted earlier no longer decrypts.
        keySpec = new PBEKeySpec(password.toCharArray(), salt.getBytes(charset), intConstants[4], bits);

        // The derived bytes are wrapped again under the slot-5 algorithm name so that Cipher.init
        // accepts them for that cipher rather than under the factory's algorithm.
        return new SecretKeySpec(secretKeyFactory.generateSecret(keySpec).getEncoded(), stringTable[intConstants[5]]);
    }

    /**
     * Encodes input as UTF-8, encrypts it under the given key and IV, and returns Base64 text,
     * which is the exact form decrypt expects back.
     */
    public static String encrypt(final String input,
                                 final SecretKey secretKey,
                                 final IvParameterSpec iv) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        final Cipher cipher;
        final byte[] cipherText;

        cipher = Cipher.getInstance(stringTable[intConstants[6]]);
        // intConstants[2] is 1, which is Cipher.ENCRYPT_MODE.
        cipher.init(intConstants[2], secretKey, iv);

        cipherText = cipher.doFinal(input.getBytes(charset));
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Reverses encrypt by Base64-decoding, decrypting and reading the bytes as UTF-8; input that
     * is not valid Base64 throws IllegalArgumentException from the decoder, which is not among the
     * declared exceptions.
     */
    public static String decrypt(final String cipherText,
                                 final SecretKey secretKey,
                                 final IvParameterSpec iv) throws NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException, IllegalBlockSizeException {
        final Cipher cipher;
        final byte[] plainText;

        // encrypt reads its transformation from slot 6 and decrypt reads slot 7, so both slots
        // must name the same transformation for a round trip.
        cipher = Cipher.getInstance(stringTable[intConstants[7]]);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

        plainText = cipher.doFinal(Base64.getDecoder().decode(cipherText));
        return new String(plainText, charset);
    }

    static {
        // The integer table must come first, since the string table and the field assignments
        // below index into it.
        initIntConstants();
        initStringTable();
        bits = intConstants[0];
        algorithmBase = CryptUtil.stringTable[intConstants[1]];
        algorithm = CryptUtil.stringTable[intConstants[2]];
        charset = StandardCharsets.UTF_8;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    // Fills the obfuscated integer constant table
    private static void initIntConstants() {
        final int[] ints;

        // Eleven slots; the space-string entries hold 1, 2 and 3, and the value at slot 2 selects
        // encrypt mode in encrypt, while the value at slot 3 selects decrypt mode in decryptDes.
        ints = new int[11];
        ints[0] = ~0x3067 & 0x3167;
        ints[1] = (0x8C ^ 0x99) & ~(0x16 ^ 3);
        ints[2] = " ".length();
        ints[3] = "  ".length();
        ints[4] = ~0x4FFC & 0x14FFC;
        ints[5] = "   ".length();
        ints[6] = 7 ^ 3;
        ints[7] = 0xBF ^ 0xBA;
        ints[8] = 12 + 126 - 104 + 99 ^ 61 + 120 - 147 + 97;
        ints[9] = 0x2E ^ 0x29;
        ints[10] = 0x85 ^ 0x8D;

        intConstants = ints;
    }

    private static String[] stringTable;

    // Decodes the encrypted string table
    private static void initStringTable() {
        final String[] stringTable;

        // The table size and every slot index come from intConstants, so changing a value there
        // moves a string that getKey, encrypt or decrypt looks up.
        stringTable = new String[intConstants[9]];
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptDes("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptDes("", "");
        stringTable[intConstants[7]] = xorDecode("", "");
        stringTable[intConstants[8]] = decryptDes("", "");

        CryptUtil.stringTable = stringTable;
    }

    /**
     * Base64-decodes data as UTF-8 and XORs each char with the repeating key char at keyIndex
     * modulo the key length; an empty key with non-empty data divides by zero.
     */
    private static String xorDecode(final String data, final String key) {
        final String decodedData;
        final StringBuilder stringBuilder;
        final char[] keyChars;
        final char[] chars;
        final int length;
        int keyIndex;

        decodedData = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        stringBuilder = new StringBuilder();
        keyChars = key.toCharArray();
        keyIndex = intConstants[1];
        chars = decodedData.toCharArray();
        length = chars.length;

        for (int i = intConstants[1]; lessThan(i, length); i++) {
            final char c = chars[i];

            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            "".length();
            if (null != null) {
                return null;
            }
        }

        return String.valueOf(stringBuilder);
    }

    /**
     * Uses the first intConstants[10] bytes of the key digest, zero-padded if shorter, as a DES
     * key, decrypts the Base64 input to UTF-8, and returns null after printing the stack trace on
     * any failure.
     */
    private static String decryptDes(final String encryptedString, final String key) {
        try {
            final SecretKeySpec secretKeySpec;
            final Cipher cipher;
            final byte[] bytes;
            final byte[] decryptedBytes;

            secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[10]), "DES");
            cipher = Cipher.getInstance("DES");

            cipher.init(intConstants[3], secretKeySpec);

            bytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            decryptedBytes = cipher.doFinal(bytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private CryptUtil() {
        // Every call throws, so the class is only used through its static methods.
        throw new UnsupportedOperationException(stringTable[intConstants[8]]);
    }
}
