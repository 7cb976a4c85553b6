/*
 * Holds two Group<Client> collections for a server: the clients connected through addConnection
 * and the owners fixed by the constructor. currentTickingMoment builds a status string from the
 * owners text, the current time in seconds and entries of a static string table. That table and
 * the constants array indexing it are built once by the static block, which must fill constants
 * before strings. Every method that reads strings or constants depends on that class
 * initialisation having finished.
 */
package me.coconut.open.csc.network.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.jlb.chain.Group;

public class Server {

    /**
     * Set only in the constructor, so addConnection relies on every Server having been built
     * through it.
     */
    private Group<Client> connected;

    /**
     * The constructor replaces this initial empty Group with its own copy of the owners argument.
     */
    private Group<Client> owners = new Group<>();

    public Group<Client> getConnected() {
        return connected;
    }

    public Group<Client> getOwners() {
        return owners;
    }

    public String currentTickingMoment() {
        // Whole seconds come from integer division of the millisecond clock, so 12999 ms becomes
        // 12. The owners text goes first, then the table entry at constants[0], then the seconds,
        // then the entry at constants[1].
        return String.valueOf(new StringBuilder(String.valueOf(ownersString())).append(strings[constants[0]]).append(System.currentTimeMillis() / 1000).append(strings[constants[1]]));
    }

    private String ownersString() {
        // Starts from the table entry at constants[2], so with no owners the result is just that
        // entry.
        String result = strings[constants[2]];
        for (Client i: owners) {
            result = String.valueOf(new StringBuilder(String.valueOf(result)).
                    append(i.toString()));
            // constants[1] is 1, so the separator at constants[3] is appended when owners.get(i)
            // is below size minus one. With three owners the test passes for 0 or 1 and fails for
            // 2.
            if (isGreater(owners.size() - constants[1], owners.get(i))) {
                result = String.valueOf(new StringBuilder(String.valueOf(result)).append(strings[constants[3]]));
            }
        }
        return result;
    }

    public void addConnection(Client client) {
        connected.add(client);
    }

    public Server(Client... owners) {
        connected = new Group<>();

        Group<Client> ownersList = new Group<>();
        // Copies the varargs into a fresh Group. Later writes to the caller's array therefore do
        // not reach owners, and with no arguments owners is empty.
        for (Client owner: owners) {
            ownersList.add(owner);
        }

        this.owners = ownersList;
    }

    /**
     * Filled only by the static block; all table lookups and the cipher mode go through these
     * arrays.
     */
    private static int[] constants;
    private static String[] strings;
    private static boolean isGreater(int arg1, int arg2) {
        return arg1 > arg2;
    }
    
    private static void initConstants()  {
        // Entries 1, 2 and 3 are the lengths of one, two and three spaces, so they equal 1, 2 and
        // 3.
        constants = new int[6];
        constants[0] = (3 ^ 0x17) & ~(0x47 ^ 0x53);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = (0x6F ^ 0x55) ^ (0x44 ^ 0x7A);
        constants[5] = (85 + 16 - -43 + 11 ^ 89 + 78 - 56 + 36);
    }
    


    // decoders for the encoded string table
    private static  String decryptDes ( String encryptedText, String key )  { try { byte [] plainKey = MessageDigest .getInstance( "" ) .digest( key.getBytes(StandardCharsets.UTF_8)); byte [] plainKeyTruncated = Arrays .copyOf(plainKey, constants[5] ); SecretKeySpec secretKey = new SecretKeySpec ( plainKeyTruncated ,  "DES" ); Cipher cipher = Cipher.getInstance( "DES" ); cipher.init( constants[2] , secretKey ); byte [] lockedText = Base64 .getDecoder() .decode( encryptedText.getBytes(StandardCharsets.UTF_8)); return new String( cipher.doFinal(lockedText), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); }  return null; }
    /**
     * Hashes the key with MessageDigest and uses the whole digest as the secret key. It
     * Base64-decodes the input, then decrypts it in the mode held in constants[2], which is 2, the
     * value of Cipher.DECRYPT_MODE. It returns the result as UTF-8 text; any exception is printed
     * and null is returned.
     */
    private static  String decryptWithDigestKey ( String encryptedText, String key )  { try { byte [] plainKey = MessageDigest .getInstance( "" ) .digest( key.getBytes(StandardCharsets.UTF_8)); SecretKeySpec secretKey = new SecretKeySpec ( plainKey,  "" ); Cipher cipher = Cipher.getInstance( "" ); cipher.init( constants[2] , secretKey ); byte [] lockedText = Base64 .getDecoder() .decode( encryptedText.getBytes(StandardCharsets.UTF_8)); return new String( cipher.doFinal(lockedText), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); }  return null; } 
    /**
     * Base64-decodes the input to UTF-8, then XORs each character with the password character at
     * the pointer. The pointer starts at constants[0] and steps by constants[1], which is 1,
     * wrapping by modulo over the password length.
     */
    private static  String xorDecode ( String code, String password )  { code = new String( Base64 .getDecoder() .decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8); StringBuilder builder = new StringBuilder(); char [] passwordChar = password.toCharArray(); int passwordPointer = constants[0] ; for ( char i : code.toCharArray() ) { int encoded = i ^ passwordChar[ passwordPointer % passwordChar.length ]; builder.append((char) encoded); passwordPointer += constants[1]; } return String.valueOf(builder); }
    private static void initStrings()  {
        // Sized by constants[4], while only the slots at constants[0] through constants[3] are
        // assigned here.
        strings = new String[constants[4]];
        strings[constants[0]] = decryptDes ( "", "" );
        strings[constants[1]] = xorDecode ( "", "" );
        strings[constants[2]] = decryptDes ( "", "" ); 
        strings[constants[3]] = decryptWithDigestKey ( "", "" );
    }
    
    static {
        // Must run before initStrings, since the array size, indices and cipher mode all read
        // constants.
        initConstants();
        initStrings();
    }
    
}
