/*
 * Caches the int last sent to an integer uniform and calls glUniform1iARB only when the location
 * is valid and the value differs from the cache.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {

	static {
		initConstants();
	}

	private int value;

	public int getValue() {
		return value;
	}

	private static void initConstants() {
		intConstants = new int[1];
		intConstants[0] = -" ".length();
	}

	private static int[] intConstants;

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	public void setValue(int value) {
		if (isNonNegative(getLocation()) && notEqual(this.value, value)) {
			ARBShaderObjects.glUniform1iARB(getLocation(), value);
			Shaders.checkGLError(getName());
			"".length();
			this.value = value;
		}
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	@Override
	protected void onProgramChanged() {
		value = intConstants[0];
	}

	public ShaderUniformInt(String name) {
		super(name);
		// The cache starts at -1 and is reset to -1 on program change, so the first setValue with
		// any other value uploads.
		value = intConstants[0];
	}

}
