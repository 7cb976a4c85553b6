/*
 * Tracks one named shader uniform: its name, the program it was last resolved against, and the
 * location that program reports for it. Subclasses cache the last value they uploaded. setProgram
 * calls onProgramChanged only when the program really changes, and only after the new location has
 * been looked up, so a subclass can reset its cache.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {

	static {
		initConstants();
	}

	private static int[] intConstants;
	private int location;
	private String name;
	private int program;

	public String getName() {
		return name;
	}

	public ShaderUniformBase(String name) {
		// Program and location both start at -1. A negative location marks the uniform as not yet
		// resolved.
		program = intConstants[0];
		location = intConstants[0];
		this.name = name;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	protected abstract void onProgramChanged();

	public boolean isDefined() {
		if (isNonNegative(location)) {
			return intConstants[1] != 0;
		} else {
			return intConstants[2] != 0;
		}
	}

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	public int getProgram() {
		return program;
	}

	private static void initConstants() {
		intConstants = new int[3];
		intConstants[0] = -" ".length();
		intConstants[1] = " ".length();
		intConstants[2] = (0x2a ^ 0x50 ^ (0x64 ^ 0x5b)) & (145 + 28 - 164 + 240 ^ 141 + 48 - 85 + 84 ^ -" ".length());
	}

	public void setProgram(int program) {
		if (notEqual(this.program, program)) {
			this.program = program;
			// glGetUniformLocationARB returns -1 when the program has no active uniform by that
			// name, so isDefined and the subclasses' setValue treat the uniform as absent.
			location = ARBShaderObjects.glGetUniformLocationARB(program, name);
			onProgramChanged();
		}
	}

	public int getLocation() {
		return location;
	}

}
