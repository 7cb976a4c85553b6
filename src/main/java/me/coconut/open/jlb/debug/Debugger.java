/*
 * Prints a banner when a run begins, with the application name, mode, arguments, current time and
 * OS, and a closing banner with the start and end times when the run ends. Every text fragment is
 * built once in the static initializer into strings, indexed through ints, and mode is taken from
 * strings[0]. startRuntimeInfo records startMillis, which endRuntimeInfo prints, so the end banner
 * shows 0 unless start ran first. debugStart and debugEnd only delegate to those two.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.system.Enviroment;

public class Debugger {

	private static long startMillis = 0;
	private static String[] strings;

	private static int[] ints;
	
	static {
		// initIntConstants must run first because initStrings and every decoder index into ints or
		// size arrays from it. mode reads strings only after both have run.
		initIntConstants();
		initStrings();
		startMillis = 0;
		// mode is declared further down without an initializer, so nothing overwrites this
		// assignment when the remaining static declarations run in textual order.
		mode = strings[ints[0]];
	}

	private static void initIntConstants() {
		ints = new int[16];
		ints[0] = 0;
		ints[1] = " ".length();
		ints[2] = "  ".length();
		ints[3] = "   ".length();
		ints[4] = 4;
		ints[5] = 5;
		ints[6] = 6;
		ints[7] = 7;
		ints[8] = 111 + 124 - 133 + 41 ^ 80 + 69 - 141 + 127;
		ints[9] = 9;
		ints[10] = 10;
		ints[11] = 11;
		ints[12] = 12;
		ints[13] = 13;
		ints[14] = 14;
		ints[15] = 81 + 37 - 85 + 106 ^ 129 + 44 - 165 + 124;
	}

	private static String decryptWithDigestKey(String text, String key) {
		// Base64 -> decrypt -> String, key is the full digest of the given key

		String result = null;

		try {
			byte[] keyAsBytes = key.getBytes(StandardCharsets.UTF_8);
			SecretKeySpec myKeySpec = new SecretKeySpec(MessageDigest
					.getInstance("").digest(keyAsBytes), "");
			Cipher cipher = Cipher.getInstance("");
			// ints[2] is 2, which is Cipher.DECRYPT_MODE.
			cipher.init(ints[2], myKeySpec);

			byte[] ciphertext = text.getBytes(StandardCharsets.UTF_8);
			byte[] cleartext = Base64.getDecoder().decode(ciphertext);
			byte[] result2 = cipher.doFinal(cleartext);
			result = new String(result2, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static void initStrings() {
		// The length ints[15] must exceed 14, the highest index written below, or the assignments
		// throw ArrayIndexOutOfBoundsException.
		strings = new String[ints[15]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[1]] = decryptDes("", "");
		strings[ints[2]] = xorDecode("", "");
		strings[ints[3]] = decryptWithDigestKey("", "");
		strings[ints[4]] = decryptWithDigestKey("", "");
		strings[ints[5]] = decryptDes("", "");
		strings[ints[6]] = xorDecode("", "");
		strings[ints[7]] = xorDecode("", "");
		strings[ints[8]] = decryptWithDigestKey("", "");
		strings[ints[9]] = decryptDes("", "");
		strings[ints[10]] = decryptDes("", "");
		strings[ints[11]] = xorDecode("", "");
		strings[ints[12]] = xorDecode("", "");
		strings[ints[13]] = xorDecode("", "");
		strings[ints[14]] = decryptDes("", "");
	}

	public static void sendTestException(String v) throws Throwable {
		// This never returns normally. It throws a checked Exception that carries v as its
		// message.
		throw new Exception(v);
	}

	public static void sendTestException() throws Throwable {
		// The message is the fixed text at strings[1].
		sendTestException(strings[ints[1]]);
	}

	private static String decryptDes(String text, String key) {
		// Base64 -> DES decrypt -> String, key taken from a digest of the given key cut to 8 bytes

		String result = null;

		try {
			byte[] keyAsBytes = key.getBytes(StandardCharsets.UTF_8);
			SecretKeySpec myKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(keyAsBytes), ints[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], myKeySpec);

			byte[] ciphertext = text.getBytes(StandardCharsets.UTF_8);
			byte[] cleartext = Base64.getDecoder().decode(ciphertext);
			byte[] result2 = cipher.doFinal(cleartext);
			result = new String(result2, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String xorDecode(String text, String key) {
		// The text is Base64-decoded and read as UTF-8 before the XOR, so the XOR works on chars,
		// not on bytes.
		text = new String(Base64.getDecoder().decode(
				text.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyCharArray = key.toCharArray();
		int lengthKey = keyCharArray.length;
		int pos = 0;
		for (char chr : text.toCharArray()) {
			// The key repeats cyclically. With a key of length 3, text chars 0 to 4 use key chars
			// 0, 1, 2, 0, 1.
			result.append((char) (chr ^ keyCharArray[pos++ % lengthKey]));
		}
		return String.valueOf(result);
	}

	public static void startRuntimeInfo(String[] args) {
		// Set before anything is printed, so it marks the start of the banner. endRuntimeInfo
		// prints this value later.
		startMillis = System.currentTimeMillis();
		System.out
				.println(strings[ints[2]]
						+ Enviroment.application.getName()
						+ strings[ints[3]] + mode + strings[ints[4]]);
		System.out.println(strings[ints[5]]);
		String argsLine = strings[ints[6]];
		// Every argument, including the last, is followed by the separator strings[7]. An empty
		// args array prints only the prefix strings[6].
		for (String arg : args) {
			argsLine = argsLine + arg + strings[ints[7]];
		}
		System.out.println(argsLine);
		System.out.println(strings[ints[8]]);
		// This is a fresh clock reading taken after the lines above, not the stored startMillis.
		System.out.println(System.currentTimeMillis());
		System.out.println(strings[ints[9]]);
		System.out.println(Enviroment.system.getOS());
		System.out.println();
		System.out.println(Enviroment.application.getName()
				+ strings[ints[10]]);
		System.out.println();
		System.out.println();
	}

	public static void endRuntimeInfo() {
		System.out.println();
		System.out
				.println(strings[ints[11]]
						+ Enviroment.application.getName() + strings[ints[12]]);
		// Start and end are printed as raw epoch milliseconds, and the run length is their
		// difference.
		System.out.println(strings[ints[13]] + startMillis);
		System.out.println(strings[ints[14]] + System.currentTimeMillis());
	}

	private static String mode;

	public static String getMode() {
		return mode;
	}

	/**
	 * Returns 0 until startRuntimeInfo has run.
	 */
	public static long getStartMillis() {
		return startMillis;
	}

	public static void debugStart(String[] args) {
		startRuntimeInfo(args);
	}

	public static void debugEnd() {
		endRuntimeInfo();
	}

}
