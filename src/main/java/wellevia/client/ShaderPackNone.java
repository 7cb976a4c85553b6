/*
 * Represents having no shader pack: it supplies no resources, reports no directories and holds
 * nothing to close.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack {

	@Override
	public boolean hasDirectory(String name) {
		// constants[0] is 0x52 & ~0x52 = 0, so the result is always false.
		return constants[0] != 0;
	}

	@Override
	public void close() {
	}

	@Override
	public InputStream getResourceAsStream(String resName) {
		return null;
	}

	@Override
	public String getName() {
		return Shaders.packNameNone;
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = (0x52 ^ 0) & ~(0xFF ^ 0xAD);
	}

	private static int[] constants;

	static {
		initConstants();
	}
}
