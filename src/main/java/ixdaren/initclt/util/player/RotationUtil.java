package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class RotationUtil {
	public static float serverYaw;
	public static float serverPitch;
	private static String[] errorMessages;
	public static int uwu;
	private static int[] constants;

	static {
		initIntConstants();
		initStringTable();
		uwu = constants[0];
	}

	private static void initIntConstants() {
		constants = new int[4];
		constants[0] = 0x75 ^ 0x63 ^ (0x4a ^ 0x59);
		constants[1] = (159 + 136 - 280 + 180 ^ 36 + 75 - -13 + 29)
				& (66 + 191 - 216 + 151 ^ 87 + 125 - 128 + 70 ^ -" ".length());
		constants[2] = 1;
		constants[3] = 2;
	}

	private static void initStringTable() {
		errorMessages = new String[constants[2]];
		errorMessages[constants[1]] = decryptBlowfish("",
				"");
	}

	public static float getAngleDifference(float a, float b) {
		return ((a - b) % 360.0F + 540.0F) % 360.0F - 180.0F;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	public static float[] getFixedRotation(float[] target, float[] current) {
		Minecraft minecraft = Minecraft.getMinecraft();
		float currentYaw = current[constants[1]];
		float currentPitch = current[constants[2]];
		float targetYaw = target[constants[1]];
		float targetPitch = target[constants[2]];
		float sensitivityFactor = minecraft.gameSettings.mouseSensitivity * 0.6F + 0.2F;
		float gcd = sensitivityFactor * sensitivityFactor * sensitivityFactor * 1.2F;
		float yawDiff = targetYaw - currentYaw;
		float pitchDiff = targetPitch - currentPitch;
		float snappedYawDiff = yawDiff - yawDiff % gcd;
		float snappedPitchDiff = pitchDiff - pitchDiff % gcd;
		float fixedYaw = currentYaw + snappedYawDiff;
		float fixedPitch = currentPitch + snappedPitchDiff;
		float[] result = new float[constants[3]];
		result[constants[1]] = fixedYaw;
		result[constants[2]] = fixedPitch;
		return result;
	}

	private static int compareFloats(float a, float b) {
		return a > b ? 1 : (a == b ? 0 : -1);
	}

	public static float[] limitAngleChange(float[] current, float[] target, float maxChange) {
		float currentYaw = current[constants[1]];
		float currentPitch = current[constants[2]];
		float targetYaw = target[constants[1]];
		float targetPitch = target[constants[2]];
		float yawDiff = getAngleDifference(targetYaw, currentYaw);
		float pitchDiff = getAngleDifference(targetPitch, currentPitch);
		float yawStep;
		if (isPositive(compareFloats(yawDiff, maxChange))) {
			yawStep = maxChange;
		} else {
			yawStep = Math.max(yawDiff, -maxChange);
		}
		float newYaw = currentYaw + yawStep;
		float pitchStep;
		if (isPositive(compareFloats(pitchDiff, maxChange))) {
			pitchStep = maxChange;
		} else {
			pitchStep = Math.max(pitchDiff, -maxChange);
		}
		float newPitch = currentPitch + pitchStep;
		float[] result = new float[constants[3]];
		result[constants[1]] = newYaw;
		result[constants[2]] = newPitch;
		return result;
	}

	private RotationUtil() {
		throw new UnsupportedOperationException(errorMessages[constants[1]]);
	}

	private static String decryptBlowfish(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
