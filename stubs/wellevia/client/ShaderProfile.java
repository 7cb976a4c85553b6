/* Stand-in for the shaders mod's ShaderProfile: a named set of option values. */
package wellevia.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShaderProfile {
    private final Map<String, String> mapOptionValues = new LinkedHashMap<>();

    /**
     * The name is dropped here, unlike the mod's.
     */
    public ShaderProfile(String name) {
    }

    public void addOptionValue(String option, String value) {
        mapOptionValues.put(option, value);
    }

    public String[] getOptions() {
        return mapOptionValues.keySet().toArray(new String[0]);
    }

    public String getValue(String option) {
        return mapOptionValues.get(option);
    }
}
