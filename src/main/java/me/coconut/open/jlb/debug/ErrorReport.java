/*
 * Builds and prints a report for a throwable to standard output or standard error. The
 * constructors capture the exception's class name and one line per stack frame, made from file
 * name, line number and method name joined by text pieces from a static table. printStackTrace
 * either passes the joined frames and the message to a caller-supplied format string or builds a
 * default layout with headers, the reversed stack and timing data. The static blocks run in the
 * order they appear, so the index table is filled before initStrings reads it.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Concatter;
import me.coconut.open.jlb.system.Enviroment;

public class ErrorReport {
	private String format;
	private PrintStream stream;
	/**
	 * One entry per stack frame, in the innermost-first order that getStackTrace returns.
	 */
	private List<String> where = new ArrayList<>();
	private Throwable parent;
	private String name;

	public ErrorReport(Throwable parent, String format) {
		// Delegates with useStderr false, so the report goes to System.out.
		this(parent, format, false);
	}

	public ErrorReport(Throwable parent) {
		this(parent, false);
	}
	/**
	 * Leaves format null so printStackTrace falls back to defaultFormat; frame lines here use
	 * separator pieces 21 and 22, unlike the format constructor's 19 and 20.
	 */
	public ErrorReport(Throwable parent, boolean useStderr) {
		this.name = parent.getClass().getName();
		for (StackTraceElement element : parent.getStackTrace()) {
			where.add(element.getFileName() + strings[21] + element.getLineNumber() + strings[22] + element.getMethodName());
		}
		this.parent = parent;
		this.stream = useStderr ? System.err : System.out;
		this.format = null;
	}
	public ErrorReport(Throwable parent, String format, boolean useStderr) {
		this.name = parent.getClass().getName();
		for (StackTraceElement element : parent.getStackTrace()) {
			where.add(element.getFileName() + strings[19] + element.getLineNumber() + strings[20] + element.getMethodName());
		}
		this.parent = parent;
		this.stream = useStderr ? System.err : System.out;
		this.format = format;
	}

	public void printStackTrace() {
		// a custom format receives the stack lines and the message as its two arguments
		if (this.format != null) {
			// Frames keep their innermost-first order here; a format needing more than these two
			// arguments makes String.format throw MissingFormatArgumentException.
			String part = strings[16];
			for (String wherez : where) {
				part += strings[17] + wherez + strings[18];
			}

			this.stream.println(
					String.format(format,
						part,
						parent.getMessage()
					)
				);

		} else {
			this.stream.println(defaultFormat());
		}
	}

	// lists the stack lines in reverse, outermost call first
	private String defaultFormat() {
		String stack = strings[0];
		// Reversing a copy leaves where untouched, so repeated calls print the same order.
		List<String> reversed = new ArrayList<>(where);
		Collections.reverse(reversed);
		for (String wherez : reversed) {
			stack += strings[1] + wherez + strings[2];
		}
		// Both timestamps are taken when the report is printed, not when the throwable was
		// captured.
		String debugData = (strings[3]) + parent.getClass().getSimpleName() + strings[4] + System.currentTimeMillis() + strings[5] + System.nanoTime();
		String header = Concatter.generateCircle(strings[6], strings[7]),
		header2 = Concatter.generateCircle(parent.getClass().getSimpleName() + strings[9], strings[10]);
		return header + strings[8] + header2 + strings[11] + name + strings[12] +
				Enviroment.application.getSection() + strings[13] + parent.getMessage() + strings[14] + stack + strings[15] + debugData;
	}



	/**
	 * Index table where entry i holds i; entry 2 doubles as the cipher mode (Cipher.DECRYPT_MODE
	 * is 2) and entry 8 as the DES key length in bytes.
	 */
	private static int[] constants;

	static {
		initConstants();
	}
	private static void initConstants() {
		constants = new int[24];
		constants[0] = 0;
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 13;
		constants[14] = 14;
		constants[15] = 15;
		constants[16] = 16;
		constants[17] = 17;
		constants[18] = 18;
		constants[19] = 19;
		constants[20] = 20;
		constants[21] = 21;
		constants[22] = 22;
		constants[23] = 23;
	}
	private static String[] strings;

	static {
		initStrings();
	}
	// the text pieces are decoded once when the class loads
	private static void initStrings() {
		// Sized 23, so valid indices are 0 to 22.
		strings = new String[constants[23]];
		strings[constants[0]] = xorDecode("", "");
		strings[constants[1]] = xorDecode("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[3]] = decryptDes("", "");
		strings[constants[4]] = decryptDes("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = xorDecode("", "");
		strings[constants[7]] = xorDecode("", "");
		strings[constants[8]] = xorDecode("", "");
		strings[constants[9]] = decryptDes("", "");
		strings[constants[10]] = xorDecode("", "");
		strings[constants[11]] = xorDecode("", "");
		strings[constants[12]] = xorDecode("", "");
		strings[constants[13]] = xorDecode("", "");
		strings[constants[14]] = xorDecode("", "");
		strings[constants[15]] = xorDecode("", "");
		strings[constants[16]] = decryptCipher("", "");
		strings[constants[17]] = decryptCipher("", "");
		strings[constants[18]] = decryptCipher("", "");
		strings[constants[19]] = decryptCipher("", "");
		strings[constants[20]] = decryptCipher("", "");
		strings[constants[21]] = xorDecode("", "");
		strings[constants[22]] = decryptDes("", "");

	}
	/**
	 * Base64-decodes the input to text, then XORs each character with the key character at the
	 * same position modulo the key length; with a 3-character key, the fifth character (k = 4)
	 * uses keys[1].
	 */
	private static String xorDecode(String ciphertext, String key) {
	    ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	    StringBuilder res = new StringBuilder();
	    int ch = constants[0];
	    char[] keys = key.toCharArray();
	    for (int k = constants[0], l = ciphertext.toCharArray().length; k < l; k++) {
	        res.append((char) (ciphertext.toCharArray()[k] ^ keys[ch++ % keys.length]));
	    }
	    return String.valueOf(res);
	}
	/**
	 * Hashes the key string, keeps the first 8 bytes as a DES key, and decrypts the Base64-decoded
	 * input; any exception is printed and null is returned, so that slot concatenates as "null".
	 */
	private static String decryptDes(String a, String b) {
	    try {
	        SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(b.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(constants[2], key);
	        byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8)));
	        return new String(plainText, StandardCharsets.UTF_8);
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    return null;
	}
	/**
	 * Like decryptDes, but it uses the whole digest as the key and takes algorithm names from its
	 * arguments' calls; failures likewise print the exception and yield null.
	 */
	private static String decryptCipher(String a, String b) {
	    try {
	        SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(b.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher = Cipher.getInstance("");
	        cipher.init(constants[2], key);
	        byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8)));
	        return new String(plainText, StandardCharsets.UTF_8);
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    return null;
	}
}
