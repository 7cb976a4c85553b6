/*
 * Static text helpers. split and paramFile cut a string at separators taken from a decoded string
 * table. listFileParams reads a file into a list with one entry per line. The static block builds
 * constants and then strings, and both split methods depend on that order.
 */
package me.coconut.open.jlb;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Splitter {

    public static String[] split(String arg) {
        // String.split reads the separator as a regular expression and drops trailing empty
        // strings.
        return arg.split(strings[constants[0]]);
    }


    public static List<String> paramFile(String text) {
        // Arrays.asList gives a fixed-size list backed by the split array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(text.split(strings[constants[1]]));
    }


    /**
     * Throws FileNotFoundException if the file cannot be opened. Lines come without their
     * terminators, and an empty file yields an empty list.
     */
    public static ArrayList<String> listFileParams(File file) throws FileNotFoundException {
        ArrayList<String> result = new ArrayList<>();
        Scanner scanner = new Scanner(file);

        // Maps hasNextLine to 1 or 0 and loops while the value is not zero, that is, while another
        // line remains.
        while (!isZero(scanner.hasNextLine() ? 1 : 0)) {
            result.add(scanner.nextLine());
        }

        scanner.close();

        return result;
    }

    private static int[] constants;
    private static String[] strings;
    private static boolean isZero(int arg) {
        return arg == 0;
    }
    
    private static void initConstants()  {
        constants = new int[3];
        // n & ~n is 0 for any n, so entry 0 is 0; entries 1 and 2 are the lengths 1 and 2.
        constants[0] = "  ".length() & ~"  ".length();
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }
    
    // decoders for the encoded string table
    private static  String decryptWithDigestKey ( String encryptedText, String key )  { try { byte [] plainKey = MessageDigest .getInstance( "" ) .digest( key.getBytes(StandardCharsets.UTF_8)); SecretKeySpec secretKey = new SecretKeySpec ( plainKey,  "" ); Cipher cipher = Cipher.getInstance( "" ); cipher.init( constants[2] , secretKey ); byte [] lockedText = Base64 .getDecoder() .decode( encryptedText.getBytes(StandardCharsets.UTF_8)); return new String( cipher.doFinal(lockedText), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); }  return null; } 
    /**
     * The pointer starts at constants[0], which is 0, so the first character is XORed with the
     * first password character.
     */
    private static  String xorDecode ( String code, String password )  { code = new String( Base64 .getDecoder() .decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8); StringBuilder builder = new StringBuilder(); char [] passwordChar = password.toCharArray(); int passwordPointer = constants[0] ; for ( char i : code.toCharArray() ) { int encoded = i ^ passwordChar[ passwordPointer % passwordChar.length ]; builder.append((char) encoded); passwordPointer += constants[1]; } return String.valueOf(builder); }
    private static void initStrings()  {
        // Two slots, at indices 0 and 1, matching the separators used by split and paramFile.
        strings = new String[constants[2]];
        strings[constants[0]] = decryptWithDigestKey( "", "" );
        strings[constants[1]] = xorDecode( "", "" );
    }
    
    static {
        // initConstants runs first because initStrings reads constants for the array size, indices
        // and cipher mode.
        initConstants();
        initStrings();
    }
    
}
