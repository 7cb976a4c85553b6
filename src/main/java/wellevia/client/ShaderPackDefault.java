/*
 * Serves shader resources from this class's own classpath under a fixed pack name, with nothing to
 * release on close.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack {

	@Override
	public void close() {
	}

	@Override
	public InputStream getResourceAsStream(String resName) {
		return ShaderPackDefault.class.getResourceAsStream(resName);
	}

	@Override
	public String getName() {
		return Shaders.packNameDefault;
	}

	@Override
	public boolean hasDirectory(String name) {
		// constants[0] is 0x30 & ~0x30 = 0, so this always reports false.
		return constants[0] != 0;
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = (0x4C ^ 0x7C) & ~(0x7C ^ 0x4C);
	}

	private static int[] constants;

	static {
		initConstants();
	}
}
