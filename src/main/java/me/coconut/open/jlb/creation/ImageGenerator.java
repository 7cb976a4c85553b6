/*
 * Paints a diagonal gradient background, draws a given image stretched over it and writes the
 * result to a file. The static initializer fills ints before strings because initStrings and
 * decrypt both read ints. strings[ints[1]] holds the format name that ImageIO.write receives. Both
 * generate overloads use this shared state, and the shorter one fixes the colours to red and
 * orange.
 */
package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ImageGenerator {

	public static void generate(Image i, int wi, int he, File out) {
		Color color1 = Color.red;
		Color color2 = Color.orange;
		generate(i, wi, he, color1, color2, out);
	}

	private static String[] strings;

	private static int[] ints;
	
	static {
		initIntConstants();
		initStrings();
	}
	private static void initIntConstants() {
		ints = new int[4];
		ints[0] = " ".length();
		ints[1] = 0;
		ints[2] = 8;
		ints[3] = "  ".length();
	}

	private static String decrypt(String text, String key) {
		// Base64 -> DES decrypt -> String, key taken from a digest of the given key cut to 8 bytes

		String result = null;

		// Any failure, from key setup through Base64 decoding to the cipher itself, is printed and
		// leaves result null, so callers get null instead of an exception.
		try {
			byte[] keyAsBytes = key.getBytes(StandardCharsets.UTF_8);
			SecretKeySpec myKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(keyAsBytes), ints[2]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// ints[3] is 2, which is Cipher.DECRYPT_MODE.
			cipher.init(ints[3], myKeySpec);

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
		// ints[0] is 1, so the array holds only the format name, at index ints[1], which is 0.
		strings = new String[ints[0]];
		strings[ints[1]] = decrypt("", "");
	}

	public static void generate(Image i, int wi, int he, Color color1,
			Color color2, File out) {
		// Image type 1 is BufferedImage.TYPE_INT_RGB, so the written image has no alpha channel.
		BufferedImage bi = new BufferedImage(wi, he, ints[0]);

		Graphics2D ig2 = bi.createGraphics();

		// The gradient runs from color1 at the top-left corner (0, 0) to color2 at (wi, he), the
		// bottom-right corner.
		GradientPaint gp = new GradientPaint(0, 0, color1, wi, he, color2);

		ig2.setPaint(gp);
		ig2.draw(new Rectangle(ints[1], ints[1], wi, he));
		ig2.fillRect(ints[1], ints[1], wi, he);
		// The source image is scaled to wi by he on top of the filled background. With a null
		// observer, only the pixels already loaded are drawn.
		ig2.drawImage(i, ints[1], ints[1], wi, he, null, null);

		ig2.dispose();
		try {
			// Write errors are printed rather than thrown, so the caller cannot tell whether the
			// file was written.
			ImageIO.write(bi, strings[ints[1]], out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
