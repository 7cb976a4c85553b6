/*
 * Provides HTTP GET and POST helpers that open connections through the Minecraft client's proxy,
 * and holds two URL constants. Every literal the methods need (request method, header names and
 * values, charset, error-message prefixes and both URLs) sits in a string table filled when the
 * class loads. The table is decoded by three helpers: a Base64-plus-XOR decoder and two
 * digest-keyed cipher decryptors. Indexes into the table and all small numbers come from a
 * separate int table, so the static initializer must build the int table first, then the string
 * table, and only then read the two URLs.
 */
package optifine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class HttpUtils
{
    /**
     * String table of 11 entries, sized by intConstants[13]; slots 0 and 1 are error-message
     * prefixes, slots 2 to 8 feed post, and slots 9 and 10 become SERVER_URL and POST_URL.
     */
    private static String[] strings;
    public static final String SERVER_URL;
    public static final String POST_URL;
    /**
     * Small-number table used for array indexes, booleans (0 or 1), the status divisor 100, the
     * cipher mode 2 and the key length 8; it must be built before anything else in the class runs.
     */
    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
        SERVER_URL = HttpUtils.strings[HttpUtils.intConstants[11]];
        POST_URL = HttpUtils.strings[HttpUtils.intConstants[12]];
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    /**
     * Returns the whole response body as bytes, or throws IOException when the status is not 2xx
     * or the body ends early; the connection is disconnected in every case.
     */
    public static byte[] get(final String urlStr) throws IOException {
        HttpURLConnection httpurlconnection = null;
        try {
            final URL url = new URL(urlStr);
            httpurlconnection = (HttpURLConnection) url.openConnection(Minecraft.getMinecraft().getProxy());
            // Input on and output off, since intConstants[0] is 1 and intConstants[1] is 0.
            httpurlconnection.setDoInput(HttpUtils.intConstants[0] != 0);
            httpurlconnection.setDoOutput(HttpUtils.intConstants[1] != 0);
            httpurlconnection.connect();
            // Integer division by 100 keeps the status class: 204 gives 2 and passes, while 404
            // gives 4 and throws.
            if (notEqual(httpurlconnection.getResponseCode() / HttpUtils.intConstants[2], HttpUtils.intConstants[3])) {
                // Any error body is passed to Config.readAll before the exception carrying
                // strings[0] plus the status code is thrown.
                if (isNotNull(httpurlconnection.getErrorStream())) {
                    Config.readAll(httpurlconnection.getErrorStream());
                }
                throw new IOException(String.valueOf(new StringBuilder(HttpUtils.strings[HttpUtils.intConstants[1]]).append(httpurlconnection.getResponseCode())));
            }
            final InputStream inputstream = httpurlconnection.getInputStream();
            // A negative length (unknown size) means read until end of stream; otherwise exactly
            // that many bytes are read.
            final int contentLength = httpurlconnection.getContentLength();
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int i = HttpUtils.intConstants[1];
            while (isNegative(contentLength) || isLess(i, contentLength)) {
                // With a known length of 10000 the first read asks for 8192 bytes and the second
                // for min(8192, 1808) = 1808, so reads never pass the declared length.
                final int toRead = isNegative(contentLength) ? buffer.length : Math.min(buffer.length, contentLength - i);
                final int j = inputstream.read(buffer, HttpUtils.intConstants[1], toRead);
                if (isNegative(j)) {
                    // End of stream is normal only when the length is unknown; with a known length
                    // it means a short body, and the exception names the URL after strings[1].
                    if (isNegative(contentLength)) {
                        break;
                    }
                    throw new IOException(String.valueOf(new StringBuilder(HttpUtils.strings[HttpUtils.intConstants[0]]).append(urlStr)));
                }
                bytes.write(buffer, HttpUtils.intConstants[1], j);
                i += j;
            }
            return bytes.toByteArray();
        }
        finally {
            if (isNotNull(httpurlconnection)) {
                httpurlconnection.disconnect();
            }
        }
    }
    
    /**
     * Sends content as the request body and returns the response text, each line followed by the
     * character with code 13.
     */
    public static String post(final String urlStr, final Map headers, final byte[] content) throws IOException {
        HttpURLConnection httpurlconnection = null;
        try {
            final URL url = new URL(urlStr);
            httpurlconnection = (HttpURLConnection) url.openConnection(Minecraft.getMinecraft().getProxy());
            httpurlconnection.setRequestMethod(HttpUtils.strings[HttpUtils.intConstants[3]]);
            if (isNotNull(headers)) {
                // Header keys are cast to String, so a non-String key throws ClassCastException;
                // values go through StringBuilder.append, so a null value is sent as the text
                // null.
                final Iterator iterator = headers.keySet().iterator();
                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    final Object key = iterator.next();
                    final String value = String.valueOf(new StringBuilder().append(headers.get(key)));
                    httpurlconnection.setRequestProperty((String)key, value);
                }
            }
            // These fixed headers are set after the caller's, so they replace any caller header of
            // the same name; the length header takes content.length, so content must not be null.
            httpurlconnection.setRequestProperty(HttpUtils.strings[HttpUtils.intConstants[4]], HttpUtils.strings[HttpUtils.intConstants[5]]);
            httpurlconnection.setRequestProperty(HttpUtils.strings[HttpUtils.intConstants[6]], String.valueOf(new StringBuilder().append(content.length)));
            httpurlconnection.setRequestProperty(HttpUtils.strings[HttpUtils.intConstants[7]], HttpUtils.strings[HttpUtils.intConstants[8]]);
            httpurlconnection.setUseCaches(HttpUtils.intConstants[1] != 0);
            httpurlconnection.setDoInput(HttpUtils.intConstants[0] != 0);
            httpurlconnection.setDoOutput(HttpUtils.intConstants[0] != 0);
            final OutputStream outputstream = httpurlconnection.getOutputStream();
            outputstream.write(content);
            outputstream.flush();
            // The body is written and the stream closed before the response stream is opened,
            // since reading the response completes the request.
            outputstream.close();
            final InputStream inputstream = httpurlconnection.getInputStream();
            // strings[8] names the charset used to decode the response.
            final InputStreamReader inputstreamreader = new InputStreamReader(inputstream, HttpUtils.strings[HttpUtils.intConstants[9]]);
            final BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
            final StringBuffer stringbuffer = new StringBuffer();
            String line;
            while (!isNull(line = bufferedreader.readLine())) {
                stringbuffer.append(line);
                // readLine strips the original line ends, so this character follows every line,
                // the last one included.
                stringbuffer.append((char)HttpUtils.intConstants[10]);
            }
            bufferedreader.close();
            return stringbuffer.toString();
        }
        finally {
            if (isNotNull(httpurlconnection)) {
                httpurlconnection.disconnect();
            }
        }
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isNull(final Object obj) {
        return obj == null;
    }
    
    /**
     * Base64-decodes the input and decrypts it with DES, using the first 8 bytes of the key text's
     * digest as the key; any failure prints the stack trace and returns null.
     */
    private static String decryptDes(final String encoded, final String keyText) {
        try {
            final MessageDigest messagedigest = MessageDigest.getInstance("");
            final byte[] keyHash = messagedigest.digest(keyText.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(keyHash, HttpUtils.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(HttpUtils.intConstants[3], secretkeyspec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    // Decodes the class's string table
    private static void initStrings() {
        (HttpUtils.strings = new String[HttpUtils.intConstants[13]])[HttpUtils.intConstants[1]] = decryptWithDigestKey("", "");
        HttpUtils.strings[HttpUtils.intConstants[0]] = xorDecode("", "");
        HttpUtils.strings[HttpUtils.intConstants[3]] = xorDecode("", "");
        HttpUtils.strings[HttpUtils.intConstants[4]] = decryptWithDigestKey("", "");
        HttpUtils.strings[HttpUtils.intConstants[5]] = decryptDes("", "");
        HttpUtils.strings[HttpUtils.intConstants[6]] = xorDecode("", "");
        HttpUtils.strings[HttpUtils.intConstants[7]] = decryptWithDigestKey("", "");
        HttpUtils.strings[HttpUtils.intConstants[8]] = xorDecode("", "");
        HttpUtils.strings[HttpUtils.intConstants[9]] = decryptWithDigestKey("", "");
        HttpUtils.strings[HttpUtils.intConstants[11]] = xorDecode("", "");
        HttpUtils.strings[HttpUtils.intConstants[12]] = decryptWithDigestKey("", "");
    }
    
    private static boolean notEqual(final int first, final int second) {
        return first != second;
    }
    
    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same index modulo key length, so with a 3-character key the fifth character uses key
     * character 1; a non-empty input with an empty key throws ArithmeticException.
     */
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringbuilder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = HttpUtils.intConstants[1];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, index = HttpUtils.intConstants[1]; isLess(index, length); ++index) {
            final char c = chars[index];
            stringbuilder.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringbuilder);
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    /**
     * Same scheme as decryptDes, except that the whole digest is the key and the algorithm name
     * comes from the call; failures also print and return null.
     */
    private static String decryptWithDigestKey(final String encoded, final String keyText) {
        try {
            final MessageDigest messagedigest = MessageDigest.getInstance("");
            final byte[] keyHash = messagedigest.digest(keyText.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretkeyspec = new SecretKeySpec(keyHash, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(HttpUtils.intConstants[3], secretkeyspec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static boolean isAtLeast(final int first, final int second) {
        return first >= second;
    }
    
    private static void initIntConstants() {
        (HttpUtils.intConstants = new int[14])[0] = 1;
        HttpUtils.intConstants[1] = 0;
        HttpUtils.intConstants[2] = 100;
        HttpUtils.intConstants[3] = 2;
        HttpUtils.intConstants[4] = 3;
        HttpUtils.intConstants[5] = 4;
        HttpUtils.intConstants[6] = 5;
        HttpUtils.intConstants[7] = 6;
        HttpUtils.intConstants[8] = 7;
        HttpUtils.intConstants[9] = 8;
        HttpUtils.intConstants[10] = 13;
        HttpUtils.intConstants[11] = 9;
        HttpUtils.intConstants[12] = 10;
        HttpUtils.intConstants[13] = 11;
    }
}
