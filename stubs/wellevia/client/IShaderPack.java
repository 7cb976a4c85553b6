/* Stand-in for the shaders mod's IShaderPack: a shader pack's files. */
package wellevia.client;

import java.io.InputStream;

public interface IShaderPack {
    String getName();

    InputStream getResourceAsStream(String path);

    boolean hasDirectory(String path);

    void close();
}
