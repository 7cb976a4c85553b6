/*
 * Reads shader resources out of a zip archive on disk, opening the archive lazily on the first
 * resource or directory lookup and keeping it open for later lookups until close releases it.
 * Lookup paths have a fixed leading fragment from a static string table removed before the entry
 * search.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {

	protected File packFile;
	/**
	 * Null until the first lookup and again after close; a later lookup reopens it.
	 */
	protected ZipFile packZipFile;

	public ShaderPackZip(String name, File file) {
		this.packFile = file;
		this.packZipFile = null;
	}

	@Override
	public void close() {
		if (isNotNull(this.packZipFile)) {
			try {
				this.packZipFile.close();
			} catch (Exception e) {
				// ignored, the file is dropped either way
			}
			// Cleared even when closing fails, so the next lookup opens a fresh archive.
			this.packZipFile = null;
		}
	}

	@Override
	public InputStream getResourceAsStream(String resName) {
		try {
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}

			final String path = StrUtils.removePrefix(resName,
					strings[constants[0]]);
			final ZipEntry entry = this.packZipFile.getEntry(path);

			// A missing entry, or any exception including a failed open, yields null instead of a
			// stream.
			return (!isNull(entry))
					? this.packZipFile.getInputStream(entry)
					: null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean hasDirectory(String name) {
		try {
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}

			final String path = StrUtils.removePrefix(name,
					strings[constants[1]]);
			// An existing entry gives true (constants[1] is 1) and a missing one false
			// (constants[0] is 0); only IOException is caught here, so other failures propagate.
			if (!isNotNull(this.packZipFile.getEntry(path))) {
				return constants[0] != 0;
			}
			return constants[1] != 0;
		} catch (IOException e) {
			return constants[0] != 0;
		}
	}

	@Override
	public String getName() {
		return this.packFile.getName();
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static void initConstants() {
		constants = new int[4];
		// The values come out as 0, 1, 2 and 8; constants[3] is 0x69 ^ 0x61, the 8-byte DES key
		// length used in decryptDes.
		constants[0] = (0xA1 ^ 0x8E) & ~(0x4E ^ 0x61);
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = 0xD3 ^ 0xBA ^ (0x65 ^ 0x4);
	}

	private static int[] constants;

	private static void initStrings() {
		// constants[2] is 2, so the table holds exactly the two prefixes used by
		// getResourceAsStream and hasDirectory.
		strings = new String[constants[2]];
		strings[constants[0]] = decryptDes("", "");
		strings[constants[1]] = decodeXor("", "");
	}

	/**
	 * Base64-decodes to UTF-8 text, then XORs each character with the key characters, cycling
	 * through them by index.
	 */
	private static String decodeXor(String encodedMessage, String keyString) {
		encodedMessage = new String(Base64.getDecoder()
				.decode(encodedMessage.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder decrypted = new StringBuilder();
		final char[] keyChars = keyString.toCharArray();
		int keyIdx = constants[0];
		int length = encodedMessage.toCharArray().length;
		int i = constants[0];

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

	private static String decryptDes(String encrypted, String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("").digest(
									key.getBytes(StandardCharsets.UTF_8)),
							constants[3]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// Mode constants[2] is 2, which is Cipher.DECRYPT_MODE; any failure is printed and
			// gives null.
			cipher.init(constants[2], keySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			final String result = new String(decrypted, StandardCharsets.UTF_8);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String[] strings;

	static {
		// Constants must be set first because initStrings sizes and indexes its table with them.
		initConstants();
		initStrings();
	}
}
