package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;

public final class PositionUtil {
	private static final Minecraft mc;
	private static String[] errorMessages;
	private static int[] constants;

	static {
		initIntConstants();
		initStringTable();
		mc = Minecraft.getMinecraft();
	}

	private static void initIntConstants() {
		constants = new int[2];
		constants[0] = (0x5e ^ 0x2c ^ (0x3f ^ 1)) & (139 + 106 - 179 + 159 ^ 11 + 63 - -43 + 56 ^ -" ".length());
		constants[1] = 1;
	}

	private static void initStringTable() {
		errorMessages = new String[constants[1]];
		errorMessages[constants[0]] = xorDecode("",
				"");
	}

	private PositionUtil() {
		throw new UnsupportedOperationException(errorMessages[constants[0]]);
	}

	public static double getX() {
		return mc.thePlayer.posX;
	}

	public static double getY() {
		return mc.thePlayer.posY;
	}

	public static void setY(double y) {
		setXYZ(getX(), y, getZ());
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] cs;
		int length = (cs = encoded.toCharArray()).length;
		for (int i = constants[0]; isLessThan(i, length); i++) {
			char c = cs[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(sb);
	}

	public static double getZ() {
		return mc.thePlayer.posZ;
	}

	public static void setXZ(double x, double z) {
		setXYZ(x, getY(), z);
	}

	public static void setXYZ(double x, double y, double z) {
		mc.thePlayer.setPosition(x, y, z);
	}
}
