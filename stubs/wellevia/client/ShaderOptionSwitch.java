/* Stand-in for the shaders mod's ShaderOptionSwitch: an option that is false or true. */
package wellevia.client;

public class ShaderOptionSwitch extends ShaderOption {
    public ShaderOptionSwitch(String name, String description, String value, String path) {
        super(name, description, value, new String[] {"false", "true"}, value, path);
    }
}
