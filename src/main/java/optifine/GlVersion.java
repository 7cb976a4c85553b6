/*
 * Holds a version made of major, minor and release numbers plus an optional suffix, and renders it
 * either as one packed integer or as a separated string. The static initializer fills an integer
 * constant table and then a string table; this order matters because building the string table,
 * and each decoder behind it, reads indices and counters from the integer table. toInt weights
 * major and minor by table constants and adds release, with different forms when minor or release
 * pass a threshold. toString joins the fields with separators taken from the string table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion
{
	private int major;
	private int minor;
	private int release;
	private String suffix;
	/**
	 * Integer constants indexed by every other method here, including the decoders; it must be
	 * filled before stringTable.
	 */
	private static int[] intTable;
	/**
	 * Separator strings for toString, filled from decoded values.
	 */
	private static String[] stringTable;
	
	/**
	 * Release defaults to the constant at intTable[0] and suffix stays null.
	 */
	public GlVersion(final int major, final int minor)
	{
		this(major, minor, GlVersion.intTable[0]);
	}
	
	public GlVersion(final int major, final int minor, final int release)
	{
		this(major, minor, release, null);
	}
	
	public GlVersion(final int major, final int minor, final int release, final String suffix)
	{
		this.major = major;
		this.minor = minor;
		this.release = release;
		this.suffix = suffix;
	}
	
	public int getMajor()
	{
		return this.major;
	}
	
	public int getMinor()
	{
		return this.minor;
	}
	
	public int getRelease()
	{
		return this.release;
	}
	
	/**
	 * Packs the version as major times intTable[2] plus a minor term plus a release term, choosing
	 * among three forms by comparison with the threshold intTable[1].
	 */
	public int toInt()
	{
		int n;
		// When minor passes the threshold, minor is added unweighted and release is ignored.
		if (isGreaterThan(this.minor, GlVersion.intTable[1])) {
			n = this.major * GlVersion.intTable[2] + this.minor;
			
			"".length();
			if (-" ".length() >= (0x25 ^ 0x21)) {
				return (0x2E ^ 0x32) & ~(0xDC ^ 0xC0);
			}
		}
		else if (isGreaterThan(this.release, GlVersion.intTable[1])) {
			n = this.major * GlVersion.intTable[2] + this.minor * GlVersion.intTable[3] + GlVersion.intTable[1];
			
			"".length();
			if ("  ".length() < ((0xA3 ^ 0x85) & ~(0x65 ^ 0x43))) {
				return (0x29 ^ 0x7B) & ~(0x58 ^ 0xA);
			}
		}
		else {
			n = this.major * GlVersion.intTable[2] + this.minor * GlVersion.intTable[3] + this.release;
		}
		return n;
	}
	
	static {
		// intTable first, because initStringTable indexes into it.
		initIntTable();
		initStringTable();
	}
	
	@Override
	public String toString() {
		String s;
		// Without a suffix, separators come from stringTable slots intTable[0] and intTable[4];
		// with a suffix, from slots intTable[5] and intTable[6], and the suffix is appended last.
		if (isNull(this.suffix)) {
			s = String.valueOf(new StringBuilder().append(this.major).append(GlVersion.stringTable[GlVersion.intTable[0]]).append(this.minor).append(GlVersion.stringTable[GlVersion.intTable[4]]).append(this.release));
			
			"".length();
			if (" ".length() == -" ".length()) {
				return null;
			}
		}
		else {
			s = String.valueOf(new StringBuilder().append(this.major).append(GlVersion.stringTable[GlVersion.intTable[5]]).append(this.minor).append(GlVersion.stringTable[GlVersion.intTable[6]]).append(this.release).append(this.suffix));
		}
		return s;
	}
	
	// Fills the table of integer constants used throughout the class
	private static void initIntTable() {
		(GlVersion.intTable = new int[9])[0] = (0xD ^ 0x19 ^ (0xB9 ^ 0x88)) & (0x9C ^ 0xAA ^ (0x8F ^ 0x9C) ^ -" ".length());
		GlVersion.intTable[1] = 0x1D ^ 0x3F ^ (0x59 ^ 0x72);
		GlVersion.intTable[2] = 213 + 144 - 292 + 188 ^ 57 + 36 - 63 + 123;
		GlVersion.intTable[3] = 0x8D ^ 0xA7 ^ (0x36 ^ 0x16);
		GlVersion.intTable[4] = " ".length();
		GlVersion.intTable[5] = "  ".length();
		GlVersion.intTable[6] = "   ".length();
		GlVersion.intTable[7] = 0x7A ^ 0x7E;
		GlVersion.intTable[8] = 0x20 ^ 0x28;
	}
	
	private static void initStringTable() {
		(GlVersion.stringTable = new String[GlVersion.intTable[7]])[GlVersion.intTable[0]] = xorDecode("", "");
		GlVersion.stringTable[GlVersion.intTable[4]] = xorDecode("", "");
		GlVersion.stringTable[GlVersion.intTable[5]] = decryptWithDigestKey("", "");
		GlVersion.stringTable[GlVersion.intTable[6]] = decryptDes("", "");
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}
	
	private static boolean isGreaterThan(final int n, final int n2) {
		return n > n2;
	}
	
	// Base64-decodes the input and XORs it with the repeating key
	private static String xorDecode(final String encoded, final String key) {
		// Base64 bytes are read as UTF-8 text before the XOR, so the XOR works on chars, not raw
		// bytes.
		final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int i = GlVersion.intTable[0];
		final char[] charArray = decoded.toCharArray();
		final int length = charArray.length;
		int j = GlVersion.intTable[0];
		while (isLessThan(j, length)) {
			final char c = charArray[j];
			// Key index i and data index j advance together, so the key repeats over the data.
			sb.append((char)(c ^ keyChars[i % keyChars.length]));
			
			"".length();
			++i;
			++j;
			
			"".length();
			if ("  ".length() < 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	private static String decryptWithDigestKey(final String s, final String s2) {
		try {
			// The key string is hashed and the digest bytes become the secret key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			// intTable[5] is passed as the Cipher opmode.
			instance.init(GlVersion.intTable[5], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(final String s, final String s2) {
		try {
			// Arrays.copyOf cuts or zero-pads the digest to intTable[8] bytes before the DES key
			// spec is built from it.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), GlVersion.intTable[8]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(GlVersion.intTable[5], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
