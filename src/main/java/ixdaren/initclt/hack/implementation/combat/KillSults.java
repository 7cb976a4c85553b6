package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.RandomUtils;

@ModuleInfo(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {

	private EntityPlayer target;

	private static String[] insultStrings;
	private static int[] intConstants;

	static {
		initIntConstants();
		initInsultStrings();
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	@Override
	public void onAttackEvent(final AttackEvent event) {
		final Entity entity = event.getTarget();
		if (isNonZero(entity instanceof EntityPlayer ? 1 : 0)) {
			this.target = (EntityPlayer) entity;
		}
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private final String[] insults() {
		final String[] array = new String[intConstants[8]];
		array[intConstants[1]] = insultStrings[intConstants[9]];
		array[intConstants[2]] = insultStrings[intConstants[10]];
		array[intConstants[3]] = insultStrings[intConstants[11]];
		array[intConstants[4]] = insultStrings[intConstants[12]];
		array[intConstants[5]] = insultStrings[intConstants[13]];
		array[intConstants[6]] = insultStrings[intConstants[14]];
		array[intConstants[7]] = insultStrings[intConstants[15]];
		array[intConstants[9]] = insultStrings[intConstants[16]];
		array[intConstants[10]] = insultStrings[intConstants[17]];
		array[intConstants[11]] = insultStrings[intConstants[18]];
		array[intConstants[12]] = insultStrings[intConstants[19]];
		array[intConstants[13]] = insultStrings[intConstants[20]];
		array[intConstants[14]] = insultStrings[intConstants[21]];
		array[intConstants[15]] = insultStrings[intConstants[0]];
		array[intConstants[16]] = insultStrings[intConstants[22]];
		array[intConstants[17]] = insultStrings[intConstants[23]];
		array[intConstants[18]] = insultStrings[intConstants[8]];
		array[intConstants[19]] = insultStrings[intConstants[24]];
		array[intConstants[20]] = insultStrings[intConstants[25]];
		array[intConstants[21]] = insultStrings[intConstants[26]];
		array[intConstants[0]] = insultStrings[intConstants[27]];
		array[intConstants[22]] = insultStrings[intConstants[28]];
		array[intConstants[23]] = insultStrings[intConstants[29]];
		return array;
	}

	private static boolean isGreaterThan(int left, int right) {
		return left > right;
	}

	private static String decodeBase64Xor(String data, final String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int n = intConstants[1];
		for (final char c : data.toCharArray()) {
			sb.append((char) (c ^ charArray[n++ % charArray.length]));
			"".length();
		}
		return String.valueOf(sb);
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static String decryptWithDigestKey(final String data, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static int compareDoubles(double first, double second) {
		return first < second ? -1 : (first == second ? 0 : 1);
	}

	private static void initIntConstants() {
		intConstants = new int[31];
		intConstants[0] = 0x30 ^ 0x24;
		intConstants[1] = (0x76 ^ 0x66) & ~(1 ^ 0x11);
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0x2c ^ 0x7d ^ (0xcb ^ 0x9e);
		intConstants[6] = 0x56 ^ 0x53;
		intConstants[7] = 0x9c ^ 0x9a;
		intConstants[8] = 0x38 ^ 0x2f;
		intConstants[9] = 127 + 117 - 215 + 167 ^ 40 + 176 - 169 + 148;
		intConstants[10] = 0x33 ^ 0x3b;
		intConstants[11] = 0x20 ^ 0x29;
		intConstants[12] = 0x85 ^ 0xa8 ^ (0x10 ^ 0x37);
		intConstants[13] = 0x4b ^ 0x40;
		intConstants[14] = 0x59 ^ 0x55;
		intConstants[15] = 0x54 ^ 3 ^ (0xf2 ^ 0xa8);
		intConstants[16] = 0xeb ^ 0xb0 ^ (0x44 ^ 0x11);
		intConstants[17] = 0x63 ^ 0x6c;
		intConstants[18] = 0x5b ^ 0x4b;
		intConstants[19] = 0xa9 ^ 0xb8;
		intConstants[20] = 53 + 9 - -91 + 7 ^ 130 + 65 - 150 + 133;
		intConstants[21] = 0x62 ^ 0x71;
		intConstants[22] = 0x91 ^ 0x84;
		intConstants[23] = 0x69 ^ 0x35 ^ (0x4d ^ 7);
		intConstants[24] = 0x6f ^ 0x77;
		intConstants[25] = 0x1d ^ 4;
		intConstants[26] = 0x6f ^ 0x5f ^ (0xa5 ^ 0x8f);
		intConstants[27] = 0x7b ^ 0x60;
		intConstants[28] = 0x54 ^ 1 ^ (0xd2 ^ 0x9b);
		intConstants[29] = 0x1b ^ 6;
		intConstants[30] = 110 + 37 - 2 + 11 ^ 63 + 29 - 43 + 81;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static void initInsultStrings() {
		insultStrings = new String[intConstants[30]];
		insultStrings[intConstants[1]] = decryptDes("", "");
		insultStrings[intConstants[2]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[3]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[4]] = decryptDes("", "");
		insultStrings[intConstants[5]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[6]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[7]] = decryptDes("", "");
		insultStrings[intConstants[9]] = decodeBase64Xor("",
				"");
		insultStrings[intConstants[10]] = decryptWithDigestKey("",
				"");
		insultStrings[intConstants[11]] = decodeBase64Xor("", "");
		insultStrings[intConstants[12]] = decodeBase64Xor("", "");
		insultStrings[intConstants[13]] = decryptDes("",
				"");
		insultStrings[intConstants[14]] = decryptDes("",
				"");
		insultStrings[intConstants[15]] = decryptDes("",
				"");
		insultStrings[intConstants[16]] = decryptDes("",
				"");
		insultStrings[intConstants[17]] = decodeBase64Xor("",
				"");
		insultStrings[intConstants[18]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[19]] = decodeBase64Xor("", "");
		insultStrings[intConstants[20]] = decodeBase64Xor("", "");
		insultStrings[intConstants[21]] = decodeBase64Xor("",
				"");
		insultStrings[intConstants[0]] = decryptWithDigestKey("",
				"");
		insultStrings[intConstants[22]] = decryptWithDigestKey("",
				"");
		insultStrings[intConstants[23]] = decryptWithDigestKey("", "");
		insultStrings[intConstants[8]] = decryptWithDigestKey("",
				"");
		insultStrings[intConstants[24]] = decryptDes("",
				"");
		insultStrings[intConstants[25]] = decryptWithDigestKey("",
				"");
		insultStrings[intConstants[26]] = decryptDes("", "");
		insultStrings[intConstants[27]] = decodeBase64Xor("", "");
		insultStrings[intConstants[28]] = decodeBase64Xor("",
				"");
		insultStrings[intConstants[29]] = decodeBase64Xor("",
				"");
	}

	private static String decryptDes(final String data, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							intConstants[10]),
					"DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public void onUpdate(final UpdateEvent event) {
		// The last attacked player left the world while within 30 blocks: count it as a kill
		if (isNotNull(this.target) && isZero(mc.theWorld.playerEntities.contains(this.target) ? 1 : 0)
				&& isNegative(compareDoubles(mc.thePlayer.getDistanceSq(this.target.posX, mc.thePlayer.posY,
						this.target.posZ), 900.0))) {
			if (isGreaterThan(mc.thePlayer.ticksExisted, intConstants[0])) {
				mc.thePlayer
						.sendChatMessage(insults()[RandomUtils.nextInt(intConstants[1], insults().length)]
								.replaceAll(insultStrings[intConstants[1]], this.target.getName())
								.replaceAll(insultStrings[intConstants[2]],
										String.valueOf(new StringBuilder(
												String.valueOf(Math.round(mc.thePlayer.getHealth())))))
								.replaceAll(insultStrings[intConstants[3]], Client.CLIENT_NAME)
								.replaceAll(insultStrings[intConstants[4]], Client.VERSION)
								.replaceAll(insultStrings[intConstants[5]], Client.WEBSITE)
								.replaceAll(insultStrings[intConstants[6]], Client.PRICE)
								.replaceAll(insultStrings[intConstants[7]], mc.getSession().getUsername()));
			}
			this.target = null;
		}
	}
}
