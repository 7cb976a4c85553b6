/*
 * Matches shader profiles against a set of shader options. detectProfile walks the profiles in
 * order and returns the first one that matchProfile accepts, or null. matchProfile checks each
 * option name the profile lists and finds it among the given options through getShaderOption.
 * Names not found there are ignored. Any found option whose value differs from the profile's value
 * rejects the profile.
 */
package wellevia.client;

import optifine.Config;

public class ShaderUtils {

	static {
		initConstants();
	}

	private static int[] intConstants;

	private static void initConstants() {
		intConstants = new int[2];
		intConstants[0] = (0x20 ^ 0x31) & ~(0x6E ^ 0x7F);
		intConstants[1] = " ".length();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	public static boolean matchProfile(ShaderProfile sp, ShaderOption[] typeMacroOptions, boolean matchDefaultOptions) {
		// A null profile or a null option array gives the same result as a value mismatch.
		if (isNull(sp)) {
			return intConstants[0] != 0;
		} else if (isNull(typeMacroOptions)) {
			return intConstants[0] != 0;
		} else {
			String[] aoptionProfile = sp.getOptions();

			for (int i = intConstants[0]; !isGreaterOrEqual(i, aoptionProfile.length); ++i) {
				String name = aoptionProfile[i];
				ShaderOption so = getShaderOption(name, typeMacroOptions);
				if (isNotNull(so)) {
					// matchDefaultOptions chooses whether each option's default value or its
					// current value is compared, so one profile can be tested against either.
					String valueMacro = matchDefaultOptions ? so.getValueDefault() : so.getValue();
					String valueProfile = sp.getValue(name);
					// The values are compared through Config.equals. Example: the profile sets x
					// to "2" and option x holds "1", so the profile is rejected at once and the
					// remaining names are not checked.
					if (isZero(Config.equals(valueMacro, valueProfile) ? 1 : 0)) {
						return intConstants[0] != 0;
					}
				}
			}

			return intConstants[1] != 0;
		}
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	public static ShaderOption getShaderOption(String name, ShaderOption[] ops) {
		if (isNull(ops)) {
			return null;
		} else {
			for (int i = intConstants[0]; !isGreaterOrEqual(i, ops.length); ++i) {
				ShaderOption so = ops[i];
				// Names are compared exactly with String.equals. The first entry in ops with a
				// matching name is returned.
				if (isNonZero(so.getName().equals(name) ? 1 : 0)) {
					return so;
				}
			}

			return null;
		}
	}

	public static ShaderProfile detectProfile(ShaderProfile[] sps, ShaderOption[] shaderOptions, boolean checkDefaults) {
		if (isNull(sps)) {
			return null;
		} else {
			// The order of sps matters: when several profiles match, the earliest one is returned.
			// A null sps array yields null.
			for (int i = intConstants[0]; !isGreaterOrEqual(i, sps.length); ++i) {
				ShaderProfile sp = sps[i];
				if (isNonZero(matchProfile(sp, shaderOptions, checkDefaults) ? 1 : 0)) {
					return sp;
				}
			}

			return null;
		}
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

}
