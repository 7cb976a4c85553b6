/*
 * Caches the four floats last uploaded to a four-component uniform. setValue calls glUniform4fARB
 * only when the location is valid and at least one component differs from the cache. The cache is
 * zeroed each time the program changes, because values uploaded to the old program do not carry
 * over to the new one.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {

	static {
		initConstants();
	}

	private float[] values;

	/**
	 * Works as a three-way compare returning 1, 0 or -1. A NaN on either side makes both tests
	 * false and gives -1, so a NaN component always counts as changed.
	 */
	private static int compareFloats(float f, float f1) {
		return f > f1 ? 1 : f == f1 ? 0 : -1;
	}

	public float[] getValues() {
		return values;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	@Override
	protected void onProgramChanged() {
		values[intConstants[1]] = 0.0F;
		values[intConstants[2]] = 0.0F;
		values[intConstants[3]] = 0.0F;
		values[intConstants[4]] = 0.0F;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	public ShaderUniformFloat4(String name) {
		super(name);
		values = new float[intConstants[0]];
	}

	public void setValue(float x, float y, float z, float w) {
		// The location check comes first, so uniforms the program lacks are skipped. Example: the
		// cache holds (1,0,0,0) and the call is (1,0,0,0.5). The w compare gives -1, which is
		// non-zero, so the upload runs.
		if (isNonNegative(getLocation())
				&& (!isZero(compareFloats(values[intConstants[1]], x))
				|| !isZero(compareFloats(values[intConstants[2]], y))
				|| !isZero(compareFloats(values[intConstants[3]], z)) || isNonZero(compareFloats(values[intConstants[4]], w)))) {
			ARBShaderObjects.glUniform4fARB(getLocation(), x, y, z, w);
			// The GL error check is tagged with the uniform name. The cache is written only after
			// the upload, so it holds what was last sent to this location.
			Shaders.checkGLError(getName());
			"".length();
			values[intConstants[1]] = x;
			values[intConstants[2]] = y;
			values[intConstants[3]] = z;
			values[intConstants[4]] = w;
		}
	}

	private static void initConstants() {
		intConstants = new int[5];
		intConstants[0] = 0x52 ^ 0xe ^ (0x68 ^ 0x30);
		intConstants[1] = (0x32 ^ 0x71 ^ (0x7f ^ 0x2a)) & (0x6a ^ 0x5b ^ (0xb4 ^ 0x93) ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
	}

	private static int[] intConstants;

	private static boolean isZero(int i) {
		return i == 0;
	}

}
