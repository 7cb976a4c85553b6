/* Stand-in for the shaders mod's Shaders: its settings, the pack's translations, and a GL error check; the shader renderer itself is not rebuilt. */
package wellevia.client;

import java.util.Properties;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public final class Shaders {
    public static String packNameDefault = "(internal)";
    public static String packNameNone = "OFF";
    /** The chosen shader pack's name; none is chosen until the host picks one. */
    public static String currentShaderName = packNameNone;
    public static float sunPathRotation;
    public static int configAntialiasingLevel;
    public static boolean configNormalMap = true;
    public static boolean configSpecularMap = true;
    public static boolean configCloudShadow = true;
    public static boolean configTweakBlockDamage;
    public static boolean configShadowClipFrustrum = true;
    public static float configRenderResMul = 1.0F;
    public static float configShadowResMul = 1.0F;
    public static float configHandDepthMul = 0.125F;
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Classic Hand Light", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 0);
    /** The shadow distance the pack asks for, in blocks; 0 or less draws every chunk. */
    public static float shadowRenderDistance;
    /** The current pack's translations, from its lang file. */
    public static final Properties shaderPackLocale = new Properties();

    private Shaders() {
    }

    public static String translate(String key, String defaultValue) {
        return shaderPackLocale.getProperty(key, defaultValue);
    }

    /** The current value, as text, of the one option whose button asks here: the shader pack's name. */
    public static String getEnumShaderOption(EnumShaderOption option) {
        return currentShaderName;
    }

    public static float getShadowRenderDistance() {
        return shadowRenderDistance;
    }

    /** Logs and returns the pending GL error, if any. */
    public static int checkGLError(String location) {
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            System.out.println("[Shaders] OpenGL error: " + error + " (" + GLU.gluErrorString(error) + "), at: " + location);
        }
        return error;
    }
}
