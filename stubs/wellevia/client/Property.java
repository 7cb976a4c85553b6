/* Stand-in for the shaders mod's Property: a setting with named values, shown by user names. */
package wellevia.client;

public class Property {
    private final String[] propertyValues;
    private final String[] userValues;
    private int value;

    /**
     * propertyName and userName are dropped here; the mod keeps both.
     */
    public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
        this.propertyValues = propertyValues;
        this.userValues = userValues;
        this.value = defaultValue;
    }

    public int getValue() {
        return value;
    }

    /** Takes the value of that name; false, and the value unchanged, for an unknown name. */
    public boolean setPropertyValue(String name) {
        for (int i = 0; i < propertyValues.length; i++) {
            if (propertyValues[i].equals(name)) {
                value = i;
                return true;
            }
        }
        return false;
    }

    public String getUserValue() {
        return userValues[value];
    }
}
