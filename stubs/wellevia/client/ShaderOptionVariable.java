/* Stand-in for the shaders mod's ShaderOptionVariable: an option with a list of values. */
package wellevia.client;

import java.util.ArrayList;
import java.util.List;

import optifine.Config;

public class ShaderOptionVariable extends ShaderOption {
    public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, value, path);
    }

    /** The values listed in brackets, such as "[1 2 3]", with {@code value} among them. */
    public static String[] parseValues(String value, String valuesList) {
        List<String> values = new ArrayList<>();
        values.add(value);
        if (valuesList != null) {
            String list = valuesList.trim();
            if (list.startsWith("[") && list.endsWith("]")) {
                for (String token : Config.tokenize(list.substring(1, list.length() - 1), " ")) {
                    if (!values.contains(token)) {
                        values.add(token);
                    }
                }
            }
        }
        return values.toArray(new String[0]);
    }
}
