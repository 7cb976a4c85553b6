/*
 * Recognizes shader source lines that fit one compiled regular expression, turns them into shader
 * options, and can write such a line back with an option's current value. parseOption creates the
 * instance from a matching line, matchesLine later tests a line against the option's name, and
 * getSourceLine rebuilds the text. Every fixed text fragment, including the pattern itself, comes
 * from a static string table built once when the class loads.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionVariableConst extends ShaderOptionVariable {

	private String type = null;
	private static final Pattern PATTERN_CONST;

	@Override
	public String getSourceLine() {
		// The rebuilt line runs fragment 1, type, fragment 2, name, fragment 3, value, fragment 4,
		// value, so the current value appears twice.
		return new StringBuilder().append(strings[intConstants[1]]).append(type)
				.append(strings[intConstants[2]]).append(getName())
				.append(strings[intConstants[3]]).append(getValue())
				.append(strings[intConstants[4]]).append(getValue()).toString();
	}

	@Override
	public boolean matchesLine(String line) {
		Matcher matcher = PATTERN_CONST.matcher(line);

		if (!matcher.matches()) {
			// intConstants[0] evaluates to 0x16 & ~0x16 = 0, so a line that does not fit the
			// pattern yields false.
			return intConstants[0] != 0;
		}
		String name = matcher.group(intConstants[2]);

		// Group 2 is tested against getName() used as a regular expression, so the whole captured
		// text must match it, not just contain it.
		return name.matches(getName());
	}

	public static ShaderOption parseOption(String line, String pathLine) {
		Matcher matcher = PATTERN_CONST.matcher(line);

		if (!matcher.matches()) {
			return null;
		}
		// Groups 1 to 4 are read by index: intConstants[k] equals k for each k from 0 to 9, e.g.
		// intConstants[4] is 143 ^ 139 = 4.
		String type = matcher.group(intConstants[1]);
		String name = matcher.group(intConstants[2]);
		String comment = matcher.group(intConstants[3]);
		String value = matcher.group(intConstants[4]);
		// The part of the value between fragments 5 and 6 is taken; if it is non-empty it is
		// replaced in the value by fragment 7 and the result trimmed, and that same segment feeds
		// parseValues.
		String temp = StrUtils.getSegment(value, strings[intConstants[5]],
				strings[intConstants[6]]);

		if ((temp != null) && (temp.length() > 0)) {
			value = value.replace(temp, strings[intConstants[7]]).trim();
		}

		String[] values = parseValues(comment, temp);

		// A missing or empty group 2 rejects the line with null, after parseValues has already
		// run.
		if ((name == null) || (name.length() <= 0))
			return null;

		pathLine = StrUtils.removePrefix(pathLine, strings[intConstants[8]]);

		ShaderOption oso = new ShaderOptionVariableConst(name, type, value,
				comment, values, pathLine);

		return oso;
	}

	public ShaderOptionVariableConst(String name, String type, String value,
			String valueDef, String[] values, String path) {
		super(name, value, valueDef, values, path);

		this.type = type;
	}

	private static void initStrings() {
		// intConstants[9] is 9, so the table has exactly slots 0 to 8, all filled below; slot 0 is
		// the pattern source compiled in the static block.
		strings = new String[intConstants[9]];
		strings[intConstants[0]] = decodeXor("", "");
		strings[intConstants[1]] = decryptWithDigestKey("", "");
		strings[intConstants[2]] = decryptWithDigestKey("", "");
		strings[intConstants[3]] = decryptDes("", "");
		strings[intConstants[4]] = decodeXor("", "");
		strings[intConstants[5]] = decryptWithDigestKey("", "");
		strings[intConstants[6]] = decodeXor("", "");
		strings[intConstants[7]] = decryptWithDigestKey("", "");
		strings[intConstants[8]] = decryptWithDigestKey("", "");
	}

	private static void initIntConstants() {
		intConstants = new int[10];
		intConstants[0] = (0x75 ^ 0x63) & ~(0x67 ^ 0x71);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 94 + 29 - 18 + 38 ^ 38 + 39 - 45 + 107;
		intConstants[5] = 0xF8 ^ 0x89 ^ (0xB6 ^ 0xC2);
		intConstants[6] = 0xA8 ^ 0xAE;
		intConstants[7] = 0xD ^ 0xA;
		intConstants[8] = 117 + 34 - 12 + 4 ^ 96 + 0 - -27 + 12;
		intConstants[9] = 0x8D ^ 0xBA ^ (0xB7 ^ 0x89);
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with the key characters in
	 * turn via keyIdx % keyChars.length, so with a two-character key the third character reuses
	 * the first key character.
	 */
	private static String decodeXor(String encodedMessage, String keyString) {
		encodedMessage = new String(Base64.getDecoder()
				.decode(encodedMessage.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder decrypted = new StringBuilder();
		final char[] keyChars = keyString.toCharArray();
		int keyIdx = intConstants[0];
		int length = encodedMessage.toCharArray().length;
		int i = intConstants[0];

		while (i < length) {
			final char c = encodedMessage.toCharArray()[i];
			decrypted.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			++keyIdx;
			++i;
			"".length();
			if (4 <= 0) {
				return null;
			}
		}

		return String.valueOf(decrypted);
	}

	static {
		// intConstants must be filled before initStrings and the pattern compile, since the table
		// size and every index come from it; intConstants and strings are declared below without
		// initializers, which keeps these assignments from being reset.
		initIntConstants();
		initStrings();
		PATTERN_CONST = Pattern.compile(ShaderOptionVariableConst.strings[ShaderOptionVariableConst.intConstants[0]]);
	}

	private static String decryptDes(String encrypted, String key) {
		try {
			// The digest is cut to its first 8 bytes, the key length DES expects; mode
			// intConstants[2] is 2, which is Cipher.DECRYPT_MODE.
			final SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("").digest(
									key.getBytes(StandardCharsets.UTF_8)),
							intConstants[8]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], keySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			final String result = new String(decrypted, StandardCharsets.UTF_8);
			return result;
		} catch (Exception e) {
			// Any failure is printed and leaves null in that table slot.
			e.printStackTrace();
			return null;
		}
	}

	private static int[] intConstants;
	private static String[] strings;

	private static String decryptWithDigestKey(String encrypted, String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest
					.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], keySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			final String result = new String(decrypted, StandardCharsets.UTF_8);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
