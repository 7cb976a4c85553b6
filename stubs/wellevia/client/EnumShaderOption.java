/* Stand-in for the shaders mod's EnumShaderOption: the shaders screen's own options, with their translation keys. */
package wellevia.client;

public enum EnumShaderOption {
    ANTIALIASING("of.options.shaders.ANTIALIASING"), NORMAL_MAP("of.options.shaders.NORMAL_MAP"),
    SPECULAR_MAP("of.options.shaders.SPECULAR_MAP"), RENDER_RES_MUL("of.options.shaders.RENDER_RES_MUL"),
    SHADOW_RES_MUL("of.options.shaders.SHADOW_RES_MUL"), HAND_DEPTH_MUL("of.options.shaders.HAND_DEPTH_MUL"),
    CLOUD_SHADOW("of.options.shaders.CLOUD_SHADOW"), OLD_HAND_LIGHT("of.options.shaders.OLD_HAND_LIGHT"),
    OLD_LIGHTING("of.options.shaders.OLD_LIGHTING"), SHADER_PACK("of.options.shaders.SHADER_PACK"),
    TWEAK_BLOCK_DAMAGE("of.options.shaders.TWEAK_BLOCK_DAMAGE"), SHADOW_CLIP_FRUSTRUM("of.options.shaders.SHADOW_CLIP_FRUSTRUM");

    /**
     * The mod's options also keep a property key and a default.
     */
    private final String resourceKey;

    EnumShaderOption(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceKey() {
        return resourceKey;
    }
}
